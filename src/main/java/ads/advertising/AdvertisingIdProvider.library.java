// Library copies moved out of the R8-merged AdvertisingIdProvider: Glide's module loading and its
// package-private DirectResourceLoader.ResourceOpener factories, emoji2's font loader on its
// package-private thread factory, Play services' instant-app and package-manager wrapper and its
// measurement logger. Kept verbatim; not compiled (build-excluded.txt).
package ads.advertising;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Binder;
import androidx.emoji2.text.k_2;
import d9.c0_2;
import d9.l_2;
import d9.u_2;
import d9.x_2;
import d9.y_2;
import app.navigation2.c1_2;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import pb.a4_2;
import pb.w4_2;
import r.i_2;

final class AdvertisingIdProviderLibraryCopies {
  /**
   * Never returns normally: a failed lookup, a failed construction and a finished construction all
   * end in an exception.
   */
  public static void loadGlideModule(String str) {
    Class<?> cls;
    try {
      cls = Class.forName(str);
    } catch (ClassNotFoundException e) {
      throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
    }
    Object obj;
    try {
      // Needs an accessible no-arg constructor; each reflective failure is rethrown naming the
      // class.
      obj = cls.getDeclaredConstructor().newInstance();
    } catch (IllegalAccessException e) {
      throwGlideModuleError(cls, e);
      // throwGlideModuleError always throws; throw null only lets obj count as assigned.
      throw null;
    } catch (InstantiationException e) {
      throwGlideModuleError(cls, e);
      throw null;
    } catch (NoSuchMethodException e) {
      throwGlideModuleError(cls, e);
      throw null;
    } catch (InvocationTargetException e) {
      throwGlideModuleError(cls, e);
      throw null;
    }
    // Every created instance is rejected
    throw new RuntimeException("Expected instanceof GlideModule, but found: " + obj);
  }

  public static void throwGlideModuleError(Class<?> cls, ReflectiveOperationException reflectiveOperationException) {
    throw new RuntimeException("Unable to instantiate GlideModule implementation for " + cls, reflectiveOperationException);
  }
  @Override
  public void a(com.bumptech.glide.c_2 callback) {
    androidx.emoji2.text.a_2 tf = new androidx.emoji2.text.a_2("EmojiCompatInitializer");
    // Core size 0 and max 1 give at most one worker; the unbounded queue makes extra tasks wait
    // instead of being rejected.
    ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque(), tf);

    // An idle worker exits after 15 seconds; the keep-alive must stay positive or this call
    // throws.
    executor.allowCoreThreadTimeOut(true);

    executor.execute(new i_2(this, callback, executor, 9));
  }

  @Override
  public Class b() {
    return Drawable.class;
  }

  @Override
  public void e(Object drawable) {
  }

  @Override
  public Object f(Resources resources, int id, Resources.Theme theme) {
    return c1_2.M(context, context, id, theme);
  }
  /**
   * Takes flags first, but PackageManager takes them second.
   */
  public ApplicationInfo getApplicationInfoForPackage(int i, String str) throws PackageManager.NameNotFoundException {
    return context.getPackageManager().getApplicationInfo(str, i);
  }

  public boolean isCallerInstantApp() {
    // Callers with the same uid are answered from this context without asking PackageManager.
    if (Binder.getCallingUid() == android.os.Process.myUid()) {
      return cb.a_2.W(context);
    }
    if (yl.e_2.v0()) {
      String nameForUid = context.getPackageManager().getNameForUid(Binder.getCallingUid());
      // An unknown calling uid counts as not an instant app.
      if (nameForUid != null) {
        return context.getPackageManager().isInstantApp(nameForUid);
      }
    }
    return false;
  }

  /**
   * Takes flags first, but PackageManager takes them second.
   */
  public PackageInfo getPackageInfoForPackage(int i, String str) throws PackageManager.NameNotFoundException {
    return context.getPackageManager().getPackageInfo(str, i);
  }
  @Override
  public x_2 n(c0_2 registry) {
    // Modes 2 and 4 build l_2 and mode 3 builds u_2 with 0; any other mode falls back to u_2 with
    // 2.
    switch(mode) {
      case 2:
        return new l_2(context, this);
      case 3:
        return new u_2(context, 0);
      case 4:
        return new l_2(context, registry.a(Integer.class, AssetFileDescriptor.class));
    }

    return new u_2(context, 2);
  }
  public AdvertisingIdProvider(Context context, int mode) {
    this.mode = mode;

    // Modes other than 9 keep the application context, which outlives the Activity or Service that
    // was passed in.
    if (mode != 9) {
      this.context = context.getApplicationContext();
    } else {
      a7.b_2.B(context);
      this.context = context;
    }
  }

  public final void logRebind(Intent intent) {
    // A null intent gets its own message, so getAction is never called on null.
    if (intent == null) {
      getLogger().f.c("onRebind called with null intent");
    } else {
      getLogger().n.b(intent.getAction(), "onRebind called. action");
    }
  }

  public a4_2 getLogger() {
    // Fetches the service for this context on every call, and passes its logger through w4_2.h
    // before returning it.
    w4_2 service = w4_2.b(context, null, null);
    a4_2 logger = service.i;
    w4_2.h(logger);
    return logger;
  }

  public final void logUnbind(Intent intent) {
    if (intent == null) {
      getLogger().f.c("onUnbind called with null intent");
    } else {
      getLogger().n.b(intent.getAction(), "onUnbind called for intent. action");
    }

  }
}
