package webclient;

import com.just.agentweb.MiddlewareWebClientBase;

/**
 * 网页 WebViewClient 中间件，链接跳转交给下一个处理
 */
public class MiddlewareWebClient extends MiddlewareWebClientBase {
}
