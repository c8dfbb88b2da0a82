package com.prirolix.sousoustore;

import java.lang.reflect.Field;

/**
 * Robolectric keeps the app's own static state from one test to the next, while each test gets a new
 * Application and empty preferences. The app's preference singletons keep the first test's context, so each
 * test starts them afresh, as a new app process would.
 */
public final class FreshProcess {
    private FreshProcess() {
    }

    public static void start() {
        clear(com.prirolix.sousoustore.entity.InfoEntity.class, "InfoEntity");
        clear(com.prirolix.sousoustore.entity.ShowGuideEntity.class, "guideEntity");
        clear(com.norraren.httpmodule.utils.ModulInfoEntity.class, "mModulInfoEntity");
        clear(com.prirolix.sousoustore.entity.StoreInfoSP.class, "storeInfoSP");
        // a new process has no subscribers or data-change listeners; the previous test's screens, never destroyed, stay registered otherwise
        clear(org.greenrobot.eventbus.EventBus.class, "defaultInstance");
        clear(com.norraren.baseutils.base.BaseChangeListenerManager.class, "instance");
        // ButterKnife ignores a click until the main looper has run after the previous one; a test that ends
        // between the two would leave the next test's first click ignored
        set(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        // the screens' own double-tap guards keep the wall-clock time of the last tap, maybe the previous test's
        set(com.prirolix.sousoustore.util.DensityUtil.class, "lastClickTime", 0L);
        set(com.prirolix.sousoustore.util.DensityUtil.class, "lastSendorderClickTime", 0L);
        set(com.prirolix.sousoustore.fragment.sousoufaststore.utils.FastStoreHomeDetailsViewUtils.class, "lastClickTime", 0L);
    }

    private static void clear(Class<?> c, String name) {
        set(c, name, null);
    }

    private static void set(Class<?> c, String name, Object value) {
        try {
            Field f = c.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
