/*
 * Loads server lists for the UI: ads, products, news, needs, companies and images. Each public
 * method follows the same path: ServersPort builds the URL from the arguments, and the Protocol
 * instance for the stored context returns the response body as a string. Gson then maps that body
 * into a new list. The methods share no state but the context, so they can be called in any order,
 * and each call returns its own list.
 */
package tsou.view;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import luki.base.AppException;

import tsou.lib.bean.ADBean;
import tsou.lib.bean.ImageListBean;
import tsou.lib.bean.NeedsBean;
import tsou.lib.bean.NewsListBean;
import tsou.lib.protocol.Protocol;
import tsou.lib.util.ServersPort;

/**
 * Each method builds a URL with ServersPort, fetches it through Protocol and parses a JSON array
 * into beans. The result is never null: an empty response, an AppException or a reply that is not
 * a JSON array (an HTML page, "null") gives an empty list.
 */
public class getServerData {
	/**
	 * Kept only to obtain the Protocol instance in each call.
	 */
	private Context mContext;

	public getServerData(Context mContext) {
		super();
		this.mContext = mContext;
	}

	public List<ADBean> getADInfos() {
		List<ADBean> newlist = new ArrayList<ADBean>();
		try {
			String url = ServersPort.getInstance().Adv_List();
			String data = Protocol.getInstance(mContext).getJsonData(url);// 解析网络数据结果
			// "".equals(null) is false, so the null check after it is still reached safely; an
			// empty array "[]" is logged like a failure and skips parsing.
			if ("".equals(data) || data == null || "[]".equals(data)) {
				Log.i("BaseActivity", "网络获取数据失败");
			} else {
				Gson gson = new Gson();
				// The anonymous TypeToken subclass keeps the generic element type at runtime, so
				// Gson builds ADBean objects rather than generic maps.
				Type listType = new TypeToken<ArrayList<ADBean>>() {}
						.getType();
				newlist.clear();
				newlist.addAll(gson.<List<ADBean>> fromJson(data, listType));
			}
		} catch (AppException | RuntimeException e) {
			e.printStackTrace();
		}
		return newlist;
	}

	/**
	 * Same steps as getADInfos, with the URL from Pro_List(parameter) and ImageListBean elements.
	 */
	public List<ImageListBean> getProductInfos(String parameter) {
		List<ImageListBean> newlist = new ArrayList<ImageListBean>();
		try {
			String url = ServersPort.getInstance().Pro_List(parameter);
			String data = Protocol.getInstance(mContext).getJsonData(url);// 解析网络数据结果
			if ("".equals(data) || data == null || "[]".equals(data)) {
				Log.i("BaseActivity", "网络获取数据失败");
			} else {
				Gson gson = new Gson();
				Type listType = new TypeToken<ArrayList<ImageListBean>>() {}
						.getType();
				newlist.clear();
				newlist.addAll(gson.<List<ImageListBean>> fromJson(data, listType));

			}
		} catch (AppException | RuntimeException e) {
			e.printStackTrace();
		}
		return newlist;
	}

	public List<NewsListBean> getNewsListInfos(String parameter) {
		List<NewsListBean> newlist = new ArrayList<NewsListBean>();
		try {
			String url = ServersPort.getInstance().News_List(parameter);
			String data = Protocol.getInstance(mContext).getJsonData(url);// 解析网络数据结果
			if ("".equals(data) || data == null || "[]".equals(data)) {
				Log.i("BaseActivity", "网络获取数据失败");
			} else {
				Gson gson = new Gson();
				Type listType = new TypeToken<ArrayList<NewsListBean>>() {}
						.getType();
				newlist.clear();
				newlist.addAll(gson.<List<NewsListBean>> fromJson(data, listType));

			}
		} catch (AppException | RuntimeException e) {
			e.printStackTrace();
		}
		return newlist;
	}

	/**
	 * Both arguments go to Needs_List in the same order; the elements are NeedsBean.
	 */
	public List<NeedsBean> getNeedListInfos(String parameter,String type) {
		List<NeedsBean> needlist = new ArrayList<NeedsBean>();
		try {
			String url = ServersPort.getInstance().Needs_List(parameter, type);
			String data = Protocol.getInstance(mContext).getJsonData(url);// 解析网络数据结果
			if ("".equals(data) || data == null || "[]".equals(data)) {
				Log.i("BaseActivity", "网络获取数据失败");
			} else {
				Gson gson = new Gson();
				Type listType = new TypeToken<ArrayList<NeedsBean>>() {}
						.getType();
				needlist.clear();
				needlist.addAll(gson.<List<NeedsBean>> fromJson(data, listType));
			}
		} catch (AppException | RuntimeException e) {
			e.printStackTrace();
		}
		return needlist;
	}
	
	/**
	 * Same element type as getProductInfos, but the URL comes from Company_List(needs).
	 */
	public List<ImageListBean> getCompanyInfos(String needs) {
		List<ImageListBean> newlist = new ArrayList<ImageListBean>();
		try {
			String url = ServersPort.getInstance().Company_List(needs);
			String data = Protocol.getInstance(mContext).getJsonData(url);// 解析网络数据结果
			if ("".equals(data) || data == null || "[]".equals(data)) {
				Log.i("BaseActivity", "网络获取数据失败");
			} else {
				Gson gson = new Gson();
				Type listType = new TypeToken<ArrayList<ImageListBean>>() {}
						.getType();
				newlist.clear();
				newlist.addAll(gson.<List<ImageListBean>> fromJson(data, listType));
			}
		} catch (AppException | RuntimeException e) {
			e.printStackTrace();
		}
		return newlist;
	}

	/**
	 * The URL comes from News_List, as in getNewsListInfos, but each element is mapped to
	 * ImageListBean, so only the JSON fields that match ImageListBean's fields are filled.
	 */
	public List<ImageListBean> getImageInfos(String index) {
		List<ImageListBean> imagelist = new ArrayList<ImageListBean>();
		try {
			String url = ServersPort.getInstance().News_List(index);
			String data = Protocol.getInstance(mContext).getJsonData(url);// 解析网络数据结果
			if ("".equals(data) || data == null || "[]".equals(data)) {
				Log.i("BaseActivity", "网络获取数据失败");
			} else {
				Gson gson = new Gson();
				Type listType = new TypeToken<ArrayList<ImageListBean>>() {}
						.getType();
				imagelist.clear();
				imagelist.addAll(gson.<List<ImageListBean>> fromJson(data, listType));
			}
		} catch (AppException | RuntimeException e) {
			e.printStackTrace();
		}
		return imagelist;
	}

}
