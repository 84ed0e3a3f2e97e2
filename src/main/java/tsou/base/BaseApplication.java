/*
 * Supplies the two TsouApplication setup hooks, filling configuration from AppConfig.initConfig
 * and resources from AppResouce.initResource.
 */
package tsou.base;

import tsou.config.AppConfig;
import tsou.config.AppResouce;
import tsou.lib.base.TsouApplication;

public class BaseApplication extends TsouApplication {

	@Override
	protected void initConstant() {
		AppConfig.initConfig();
	}

	@Override
	protected void initResource() {
		AppResouce.initResource();
	}
}
