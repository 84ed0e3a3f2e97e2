/*
 * Scanner activity that opens the camera on resume and releases it on pause, starts the preview
 * once the layout's SurfaceView has a surface, and runs ZXing's MultiFormatReader on every preview
 * frame, writing any decoded text into the result view. Preview frames arrive on the thread that
 * called Camera.open, here the main thread, so the result can be set directly. Calls must follow
 * the lifecycle order: the camera is opened in onResume before surfaceCreated uses it.
 */
package tsou.zxing;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;

import tsou.activity.zhihuiyanjingw.R;

/**
 * The scanner: shows the camera's preview and decodes its frames; the text of a code it reads is
 * shown at the bottom.
 */
public class MipcaActivityCapture extends Activity implements SurfaceHolder.Callback,
		Camera.PreviewCallback {
	private Camera mCamera;
	private TextView mResult;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_capture);
		mResult = (TextView) findViewById(R.id.tv_capture_result);
		((SurfaceView) findViewById(R.id.sv_capture)).getHolder().addCallback(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The camera is reopened on each resume because onPause releases it; Camera.open without
		// an argument takes the first back-facing camera.
		mCamera = Camera.open();
		mCamera.setPreviewCallback(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The callback is cleared and the preview stopped before release, so no frame reaches a
		// released camera.
		mCamera.setPreviewCallback(null);
		mCamera.stopPreview();
		mCamera.release();
		// Stays null from pause until the next resume.
		mCamera = null;
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		try {
			// Needs mCamera to be open already; the preview starts only once there is a surface to
			// show it on.
			mCamera.setPreviewDisplay(holder);
			mCamera.startPreview();
		} catch (IOException e) {
			Log.e("MipcaActivityCapture", "preview", e);
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		// Frame size comes from the camera's current preview size; the source reads only the first
		// width times height bytes, which form the frame's luminance plane.
		Camera.Size size = camera.getParameters().getPreviewSize();
		try {
			// The crop spans the whole frame with no mirroring; each decoded text replaces the
			// previous result.
			mResult.setText(new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
					new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width,
							size.height, false)))).getText());
		} catch (ReaderException e) {
			// no code in this frame
		}
	}
}
