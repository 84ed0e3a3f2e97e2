/*
 * The base item bean. Gson fills the private fields by matching JSON keys to field names, and
 * subclasses add type-specific fields. It is Serializable so screens can pass beans as intent
 * extras.
 */
package tsou.lib.base;

import java.io.Serializable;

/**
 * The fields every item of the content server has. Gson fills them from the server's JSON.
 */
public class TsouBean implements Serializable {
	private static final long serialVersionUID = 1L;

	private String iid;
	private String title;
	private String logo;
	private String des;

	public String getIid() {
		return iid;
	}

	public String getTitle() {
		return title;
	}

	public String getLogo() {
		return logo;
	}

	public String getDes() {
		return des;
	}
}
