package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import cn.com.veltalin.mudtab.ui.login.LoginActivity;
import cn.com.veltalin.mudtab.ui.mine.work.MyVideoActivity;
import cn.com.veltalin.mudtab.ui.video.report.ReportActivity;

/**
 * The route group of the "app" group, as ARouter's annotation processor writes it from the
 * {@code @Route} classes (the processor cannot run in this build).
 */
public class ARouter$$Group$$app implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/app/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/app/loginactivity", "app", null, -1, -2147483648));
        atlas.put("/app/MyVideoActivity", RouteMeta.build(RouteType.ACTIVITY, MyVideoActivity.class, "/app/myvideoactivity", "app", null, -1, -2147483648));
        atlas.put("/app/ReportActivity", RouteMeta.build(RouteType.ACTIVITY, ReportActivity.class, "/app/reportactivity", "app", null, -1, -2147483648));
    }
}
