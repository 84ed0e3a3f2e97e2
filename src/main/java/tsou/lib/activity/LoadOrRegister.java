/*
 * One screen serves both buttons. The clicked button's id picks the login or register URL and the
 * failure message, and a background job fetches the server's list of members. The main-thread
 * listener then stores the first member in AppShareData and shows it on the menu views in
 * StaticConstant.
 */
package tsou.lib.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import tsou.activity.zhihuiyanjingw.R;
import tsou.lib.base.AppShareData;
import tsou.lib.base.BaseActivity;
import tsou.lib.base.TsouBean;
import tsou.lib.bean.AsyncResult;
import tsou.lib.common.Async;
import tsou.lib.common.CommonAsyncTask;
import tsou.lib.config.StaticConstant;
import tsou.lib.protocol.Protocol;
import tsou.lib.util.ServersPort;

/**
 * Logs a member in, or registers a new one, on the server. The member's name is its title. On
 * success the menu shows the member, and with the extra "Extra" TASK_SPECIAL_PERSONAL the personal
 * page opens.
 */
public class LoadOrRegister extends BaseActivity implements View.OnClickListener {
	public static final int TASK_SPECIAL_PERSONAL = 1;

	private EditText mName, mPassword;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		mName = (EditText) findViewById(R.id.et_login_name);
		mPassword = (EditText) findViewById(R.id.et_login_password);
		findViewById(R.id.btn_login).setOnClickListener(this);
		findViewById(R.id.btn_register).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The name is trimmed, but the password is passed as typed, so spaces around it count.
		String name = mName.getText().toString().trim();
		String password = mPassword.getText().toString();
		boolean login = v.getId() == R.id.btn_login;
		final String url = login ? ServersPort.getInstance().Login(name, password)
				: ServersPort.getInstance().Register(name, password);
		// This is chosen now, on the main thread, and captured by the listener below.
		final int failed = login ? R.string.login_failed : R.string.register_failed;
		new CommonAsyncTask(this).task(new CommonAsyncTask.Job<TsouBean>() {
			@Override
			public List<TsouBean> load() throws Exception {
				// This runs on a background thread; a network or parse failure becomes an empty
				// list, and so FAIL.
				return Protocol.getInstance(LoadOrRegister.this).getList(url,
						new TypeToken<List<TsouBean>>() {}.getType());
			}
		}, new Async.TaskStatusListener<AsyncResult<TsouBean>>() {
			@Override
			public void onResult(AsyncResult.ResultType result, AsyncResult<TsouBean> value,
					Async.LoadedFrom from) {
				// FAIL means the reply held no members, whether the request failed or the server
				// returned an empty array.
				if (AsyncResult.ResultType.SUCCESS != result) {
					Toast.makeText(LoadOrRegister.this, failed, Toast.LENGTH_SHORT).show();
					return;
				}
				// SUCCESS means the list is non-empty, so index 0 exists; any further members are
				// ignored.
				AppShareData.user = value.list.get(0);
				AppShareData.userId = AppShareData.user.getIid();
				// The menu views in StaticConstant must already be set, or these calls fail.
				StaticConstant.currentUser.setText(AppShareData.user.getTitle());
				StaticConstant.currentImageLogo.setImageURL(AppShareData.user.getLogo());
				if (getIntent().getIntExtra("Extra", 0) == TASK_SPECIAL_PERSONAL) {
					startActivity(new Intent(LoadOrRegister.this, PersonalCenterActivity.class)
							.putExtra("ExtraHasBack", true).putExtra("ExtraTitle", "会员"));
				}
				// RESULT_OK tells a caller that started this screen for a result that a member is
				// now logged in.
				setResult(RESULT_OK);
				finish();
			}
		});
	}
}
