package webclient;

import com.just.agentweb.MiddlewareWebChromeBase;

/**
 * 网页 WebChromeClient 中间件，进度与标题交给下一个处理
 */
public class AppWebClient extends MiddlewareWebChromeBase {
}
