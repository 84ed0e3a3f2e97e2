/*
 * On app start, runs initConstant before initResource, so the constants are in place when the
 * resources are set.
 */
package tsou.lib.base;

import android.app.Application;

/**
 * Lets the app set its constants, then its resources, before any screen starts.
 */
public abstract class TsouApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		initConstant();
		initResource();
	}

	protected abstract void initConstant();

	protected abstract void initResource();
}
