/*
 * Gson fills type and typeid. TsouListActivity uses type to pick the adapter, URL and bean class,
 * and typeid for needs URLs.
 */
package tsou.lib.bean;

import tsou.lib.base.TsouBean;

/**
 * A channel: its type (TypeConstant.NEWS, IMAGE, ...) picks the list adapter, its type id the
 * adapter's layout.
 */
public class ChannelBean extends TsouBean {
	private static final long serialVersionUID = 1L;

	private String type;
	private String typeid;

	public String getType() {
		return type;
	}

	public String getTypeid() {
		return typeid;
	}
}
