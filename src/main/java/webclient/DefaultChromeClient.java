package webclient;

import com.just.agentweb.WebChromeClient;

/**
 * 网页默认 WebChromeClient
 */
public class DefaultChromeClient extends WebChromeClient {
}
