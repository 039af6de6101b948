package com.welvador.casa.activity;

import android.app.Application;
import android.content.Context;

import com.welvador.casa.utils.DaggerDaggerHelperComponent;
import com.welvador.casa.utils.DaggerHelperComponent;
import com.welvador.casa.utils.DaggerHelperModule;
import com.welvador.casa.utils.MarshmallowHelper;

/**
 * The application: builds the helper component once and hands it to every screen.
 */
public class MyApplication extends Application {

    private DaggerHelperComponent component;

    public static MyApplication get(Context context) {
        return (MyApplication) context.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MarshmallowHelper.initialize(this);
        getComponent().inject(this);
    }

    public synchronized DaggerHelperComponent getComponent() {
        if (component == null) {
            component = DaggerDaggerHelperComponent.builder().daggerHelperModule(new DaggerHelperModule(this)).build();
        }
        return component;
    }
}
