package com.galrorel.common.router;

import android.content.pm.ActivityInfo;

import com.galrorel.baseutilslibary.base.BaseApplication;
import com.galrorel.router.routerlib.Router;
import com.galrorel.router.routerlib.rule.RouteMapSource;
import com.galrorel.router.routerlib.rule.RouteTarget;

import java.util.HashMap;
import java.util.Map;

public class RouterConfig {

    static public void registerRoutes(boolean debug){
        Router.addRouteRules(new RouteMapProvider(debug));
        Router.setGlobalCallback(new RouterCallback());
    }

    private static class RouteMapProvider implements RouteMapSource {
        private boolean debug;

        RouteMapProvider(boolean debugMode){
            debug = debugMode;
        }

        @Override
        public Map<String,RouteTarget> getRoutes() {

            // The debug flag is fixed at construction, so the choice between scanning and the
            // fixed map is made once per provider.
            return debug ? scanActivityRoutes() : getDefaultRoutes();
        }

        /**
         * 返回默认的Map， 即 只包含一个类
         */
        private Map<String, RouteTarget> getDefaultRoutes(){
            Map<String,RouteTarget> maps = new HashMap<>();
            maps.put("skip://MainActivity", new RouteTarget("com.renvetor.atourong.ui.MainActivity"));

            return maps;
        }

        /**
         * 扫描应用中的所有Activity, 以类名作为路由
         */
        private Map<String, RouteTarget> scanActivityRoutes(){
            Map<String,RouteTarget> maps = new HashMap<>();

            ActivityInfo[] aInfos = cn.droidlover.xdroidmvp.c.b_2.d.c(BaseApplication.getContext());
            for(ActivityInfo activity:aInfos){
                String actName = activity.name;
                if (!isExcludedPackage(actName) && !isBlacklisted(actName)) {
                    maps.put("skip://"+actName.split("[.]")[actName.split("[.]").length-1], new RouteTarget(actName));
                }
            }

            return maps;
        }

        /**
         * 需要排除出去的包
         */
        private boolean isExcludedPackage(String packageName) {
            String[] excludedPackages = new String[]{"com.igexin", "cn.sharesdk"};
            if(packageName != null) {
                for (String excluded : excludedPackages) {
                    // Matching is by substring anywhere in the name, so any name merely containing
                    // "com.igexin" or "cn.sharesdk", not just one starting with it, is excluded.
                    if (packageName.contains(excluded)) {
                        return true;
                    }
                }
            }
            return false;
        }

        private boolean isBlacklisted(String packageName) {
            String[] blacklistedPackages = new String[]{};
            if(packageName != null) {
                for (String blacklisted : blacklistedPackages) {
                    if (packageName.contains(blacklisted)) {
                        return true;
                    }
                }
            }
            return false;
        }
    }
}
