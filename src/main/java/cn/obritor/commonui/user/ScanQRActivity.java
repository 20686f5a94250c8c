package cn.obritor.commonui.user;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import camera.StandInCamera;

import cn.obritor.commonui.R;
import cn.obritor.commonui.widget.base.LBaseActivity;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.EnumMap;
import java.util.Map;

/**
 * 扫一扫: takes camera frames and decodes the first one as a QR code. The result goes back in the
 * extras "result_type" (RESULT_SUCCESS or RESULT_FAILED) and "result_string" (the decoded text).
 * While there is no camera frame it keeps waiting.
 */
public class ScanQRActivity extends LBaseActivity {
    public static final String RESULT_TYPE = "result_type";
    public static final String RESULT_STRING = "result_string";
    public static final int RESULT_SUCCESS = 1;
    public static final int RESULT_FAILED = 2;
    /**
     * How often the camera is asked again while it has no frame, in ms.
     */
    static final long FRAME_INTERVAL = 500;

    ImageView imgFrame;
    TextView tvTip;
    private final Handler handler = new Handler();
    private final Runnable scanTask = new Runnable() {
        @Override
        public void run() {
            scanFrame();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_qr);
        imgFrame = (ImageView) findViewById(R.id.img_frame);
        tvTip = (TextView) findViewById(R.id.tv_tip);
    }

    @Override
    protected void onResume() {
        super.onResume();
        handler.post(scanTask);
    }

    @Override
    protected void onPause() {
        handler.removeCallbacks(scanTask);
        super.onPause();
    }

    void scanFrame() {
        Bitmap frame = StandInCamera.takeFrame();
        if (frame == null) {
            tvTip.setText("未检测到相机");
            handler.postDelayed(scanTask, FRAME_INTERVAL);
            return;
        }
        tvTip.setText("将二维码放入框内，即可自动扫描");
        imgFrame.setImageBitmap(frame);
        String text = decode(frame);
        Bundle bundle = new Bundle();
        if (text != null) {
            bundle.putInt(RESULT_TYPE, RESULT_SUCCESS);
            bundle.putString(RESULT_STRING, text);
        } else {
            bundle.putInt(RESULT_TYPE, RESULT_FAILED);
            bundle.putString(RESULT_STRING, "");
        }
        Intent data = new Intent();
        data.putExtras(bundle);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * The text of the QR code in the bitmap, or null when none can be read.
     */
    public static String decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        try {
            return new QRCodeReader().decode(binaryBitmap, hints).getText();
        } catch (ReaderException e) {
            return null;
        }
    }
}
