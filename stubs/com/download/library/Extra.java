// Stand-in for Downloader com.download.library.Extra (library not served).
package com.download.library;

import java.io.File;

/**
 * What a download was for: its URL and, once known, the file it is written to.
 */
public class Extra {
    String mUrl;
    File mFile;

    public String getUrl() {
        return mUrl;
    }

    public File getFile() {
        return mFile;
    }
}
