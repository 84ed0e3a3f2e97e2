/*
 * An image or company item that adds price2 to the base fields.
 */
package tsou.lib.bean;

import tsou.lib.base.TsouBean;

public class ImageListBean extends TsouBean {
	private static final long serialVersionUID = 1L;

	private String price2;

	public String getPrice2() {
		return price2;
	}
}
