// Stand-in for AgentWeb filechooser com.just.agentweb.filechooser.FileCompressor (library not served).
package com.just.agentweb.filechooser;

import android.net.Uri;
import android.webkit.ValueCallback;

/**
 * Holds the engine that compresses files a page's file chooser picked.
 */
public class FileCompressor {
    private static final FileCompressor sInstance = new FileCompressor();
    private FileCompressEngine mFileCompressEngine;

    public static FileCompressor getInstance() {
        return sInstance;
    }

    public void registerFileCompressEngine(FileCompressEngine fileCompressEngine) {
        mFileCompressEngine = fileCompressEngine;
    }

    public interface FileCompressEngine {
        void compressFile(String type, Uri[] uri, ValueCallback<Uri[]> callback);
    }
}
