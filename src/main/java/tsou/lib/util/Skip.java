/*
 * Starts the list screen or the content screen through the context given at construction, always
 * putting the bean under "Extra" and true under "ExtraHasBack". The three typed content methods
 * use only their bean argument and all open the same ContentActivity, so their other parameters
 * have no effect. The tests read "Extra" back with getSerializableExtra, so beans travel in
 * serialized form.
 */
package tsou.lib.util;

import android.content.Context;
import android.content.Intent;

import tsou.lib.activity.ContentActivity;
import tsou.lib.activity.TsouListActivity;
import tsou.lib.base.TsouBean;
import tsou.lib.bean.ChannelBean;
import tsou.lib.bean.ImageListBean;
import tsou.lib.bean.NeedsBean;
import tsou.lib.bean.NewsListBean;

/**
 * Opens a channel's list screen or an item's content screen, handing the bean over as "Extra".
 */
public class Skip {
	private Context mContext;

	public Skip(Context context) {
		mContext = context;
	}

	public void skipToListActivity(ChannelBean channel) {
		// The list screen also receives the channel's title as "ExtraTitle"; channel must not be
		// null.
		mContext.startActivity(new Intent(mContext, TsouListActivity.class).putExtra("Extra", channel)
				.putExtra("ExtraTitle", channel.getTitle()).putExtra("ExtraHasBack", true));
	}

	public void skipToContentActivity(TsouBean bean) {
		mContext.startActivity(new Intent(mContext, ContentActivity.class).putExtra("Extra", bean)
				.putExtra("ExtraHasBack", true));
	}

	public void skipToImageContentActivity(String id, String type, String typeId, String title,
			ImageListBean bean, ImageListBean item) {
		// id, type, typeId, title and item are ignored; only bean reaches the screen.
		skipToContentActivity(bean);
	}

	public void skipToNewsContentActivity(String id, String type, String position, String title,
			NewsListBean bean) {
		skipToContentActivity(bean);
	}

	public void skipToNeedsContentActivity(String id, String type, String position, String title,
			NeedsBean bean, NeedsBean item, String extra) {
		skipToContentActivity(bean);
	}
}
