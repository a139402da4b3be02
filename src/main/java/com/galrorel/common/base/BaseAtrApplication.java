/*
 * Application setup: it registers routes and creates the persistent cookie store, then installs
 * leak watching, the database, analytics and the network configuration, and finally starts the X5
 * web core. Setup stops early when the first check fails or when the process is LeakCanary's
 * analyzer process. The static pendingLoginOption and the exempt-activity lists are shared with
 * BaseActivity, which asks isOptionAllowed before it redirects to login. Font scaling is held at
 * the default by overriding getResources.
 */
package com.galrorel.common.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.Log;

import cn.droidlover.xdroidmvp.e.d;
import cn.droidlover.xdroidmvp.e.e;
import cn.droidlover.xdroidmvp.e.f;
import cn.droidlover.xdroidmvp.e.g;

import com.networkbench.agent.impl.NBSAppAgent;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;
import com.tencent.smtt.sdk.QbSdk;
import com.galrorel.baseutilslibary.AppFlags.LoginOption;
import com.galrorel.baseutilslibary.base.BaseApplication;
import com.galrorel.common.cookie.PersistentCookieJar;
import com.galrorel.common.cookie.PersistentCookieStore;
import com.galrorel.common.net.HeaderInterceptor;
import com.galrorel.common.utils.GsonUtils;
import com.galrorel.common.utils.AnalyticsAgentHolder;
import com.galrorel.common.utils.ChannelUtils;
import com.galrorel.common.db.DatabaseHelper;
import com.galrorel.common.router.RouterConfig;

import java.io.IOException;
import java.util.Arrays;

import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Converter;
import retrofit2.converter.gson.GsonConverterFactory;

public class BaseAtrApplication extends BaseApplication {

  public static final String TAG = BaseAtrApplication.class.getSimpleName();

  private RefWatcher refWatcher;

  /**
   * Casts the application context, so a context whose application is not this class throws
   * ClassCastException. The result is null when onCreate stopped before installing LeakCanary.
   */
  public static RefWatcher getRefWatcher(Context context) {
    BaseAtrApplication application = (BaseAtrApplication) context.getApplicationContext();
    return application.refWatcher;
  }

  /**
   * Shared across screens: BaseActivity.onResume reads it and resets it to OPTION_NONE after
   * redirecting.
   */
  public static LoginOption pendingLoginOption = LoginOption.OPTION_NONE;

  /**
   * Returns false for a null activity and true for a null or OPTION_NONE option. For
   * OPTION_TO_LOGIN, an activity whose simple name is in loginExemptActivities gets false; for
   * example, "LoginActivity" in that list blocks the redirect on that screen.
   * OPTION_TO_GESTURE_LOGIN works the same way with gestureExemptActivities. The list for the
   * option being checked must be set first, since Arrays.asList is called on it.
   */
  public static boolean isOptionAllowed(Activity activity, LoginOption intentOption) {
    if (activity == null) {
      return false;
    }
    if (intentOption == null) {
      return true;
    }
    String className = activity.getClass().getSimpleName();
    switch (intentOption) {
      case OPTION_NONE:
        break;
      case OPTION_TO_LOGIN:
        if (Arrays.asList(loginExemptActivities).contains(className)) {
          return false;
        }
        break;

      case OPTION_TO_GESTURE_LOGIN:
        if (Arrays.asList(gestureExemptActivities).contains(className)) {
          return false;
        }
        break;
      default:
        break;

    }
    return true;
  }

  /**
   * Set in onCreate only after the first check passes, so it is null until then and on the
   * early-return path.
   */
  protected static PersistentCookieStore sessionStore;

  protected static String[] loginExemptActivities;

  protected static String[] gestureExemptActivities;

  public static PersistentCookieStore getSessionStore() {
    return sessionStore;
  }

  /**
   * Signs the user out on this device: the saved user, the shared state and the session cookies.
   */
  @Override
  public void logout() {
    com.galrorel.common.utils.AppUtils.clearUserInfo();
    com.galrorel.common.utils.GlobalState.reset();
    if (sessionStore != null) {
      sessionStore.clear();
    }
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // When the check by d.e returns false, setup ends after the superclass's onCreate, and routes,
    // cookies and networking are not configured.
    if (!cn.droidlover.xdroidmvp.c.b_2.d.e(this)) {
      return;
    }

    RouterConfig.registerRoutes(true);

    // Created before the network configuration, because its b() wraps this store in the cookie
    // jar.
    sessionStore = new PersistentCookieStore(this);

    // LeakCanary's separate analyzer process skips the remaining setup.
    if (!LeakCanary.isInAnalyzerProcess(this)) {
      refWatcher = LeakCanary.install(this);
      DatabaseHelper.init(getApplicationContext());
      AnalyticsAgentHolder.getAgent().startInApplication(this);
      NBSAppAgent.setLogging(150);
      e eventLisenter = new e() {
        @Override
        public boolean g() {
          return true;
        }

        @Override
        public void a(OkHttpClient.Builder builder) {
        }

        @Override
        public CookieJar b() {
          return new PersistentCookieJar(sessionStore);
        }

        @Override
        public Converter.Factory c() {
          return GsonConverterFactory.create(GsonUtils.createGson());//自定义, 不用管
        }

        @Override
        public f d() {
          return null;
        }

        @Override
        public Interceptor[] a() {
          // For each request it appends app_version and deviceId query parameters and adds the
          // User-Agent, brand, model, hmsr and mi_no headers. For example, the User-Agent reads
          // "Sampleapp <version>(<brand>; <model>; Android <release>)".
          Interceptor loggingInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
              String version = cn.droidlover.xdroidmvp.c.b_2.d.b(BaseAtrApplication.getAppContext());
              String phoneBrandAndModelAndSDKVersion =
                Build.BRAND + "; " + Build.MODEL + "; Android " + Build.VERSION.RELEASE;
              String userAgent =
                "Sampleapp " + version + "(" + phoneBrandAndModelAndSDKVersion + ")";
              Request originalRequest = chain.request();

              HttpUrl modifiedUrl = originalRequest.url().newBuilder()
                .addQueryParameter("app_version", version)
                .addQueryParameter("deviceId",
                  cn.droidlover.xdroidmvp.c.b_2.d.d(BaseAtrApplication.getAppContext())).build();
              Request request = originalRequest.newBuilder()
                .addHeader("User-Agent", userAgent)
                .addHeader("brand", Build.BRAND)
                .addHeader("model", Build.MODEL)
                .addHeader("hmsr", ChannelUtils.getChannel(BaseAtrApplication.getAppContext()))
                .addHeader("mi_no", "1234567890")
                .url(modifiedUrl)
                .build();
              return chain.proceed(request);
            }
          };
          Interceptor headerInterceptor = new HeaderInterceptor();
          // The interceptors are returned in this order, with the URL and header rewriting first
          // and HeaderInterceptor second.
          return new Interceptor[]{loggingInterceptor, headerInterceptor};
        }

        @Override
        public boolean a(d exception) {
          return false;
        }

        @Override
        public long e() {
          return 30000;
        }

        @Override
        public long f() {
          return 30000;
        }
      };
      g.a(eventLisenter);

      //x5内核初始化
      initX5Environment();

    }
  }

  private void initX5Environment() {
    QbSdk.PreInitCallback callback = new X5InitCallback();
    QbSdk.initX5Environment(getApplicationContext(), callback);
  }

  /**
   * Only logs whether the X5 core or the system core finished initializing.
   */
  private class X5InitCallback implements QbSdk.PreInitCallback {
    @Override
    public void onCoreInitFinished() {
      Log.d(TAG, " onCoreInitFinished");
    }

    @Override
    public void onViewInitFinished(boolean arg0) {
      Log.d(TAG, " onViewInitFinished is " + (arg0?"X5 Core init Finished":"System Core init Finished"));
    }
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    // A non-default font scale triggers getResources, which resets the configuration before the
    // superclass handles the change.
    if (newConfig.fontScale != 1) {
      getResources();
    }
    super.onConfigurationChanged(newConfig);
  }

  @Override
  public Resources getResources() {
    Resources resources = super.getResources();
    Configuration configuration = resources.getConfiguration();
    // 如果字体不是标准大小，那么重新调整
    if (configuration.fontScale != 1) {
      Configuration newConfig = new Configuration();
      // setToDefaults clears every configuration field, not only fontScale, before the resources
      // are updated.
      newConfig.setToDefaults(); // 设置默认值
      resources.updateConfiguration(newConfig, resources.getDisplayMetrics());
    }
    return resources;
  }

}
