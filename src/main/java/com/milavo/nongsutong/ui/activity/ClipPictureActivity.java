/*
 * Lets the user move and pinch an image under a fixed crop frame, then saves the framed part as a
 * PNG and returns it. onCreate reads the image Uri; once the image view is laid out, initClipView
 * loads and rotates the bitmap and adds the ClipView overlay, and once the overlay has drawn it
 * fits the image into the frame. Touch events update one shared Matrix, and every finger lift
 * recomputes the crop rectangle in image pixels. Confirm cuts the frame area from a window
 * snapshot offset by the status bar height, writes it under rootPath, and returns the path, name
 * and rectangle.
 */
package com.milavo.nongsutong.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.code19.library.DensityUtil;
import com.milavo.nongsutong.R;
import com.milavo.nongsutong.app.Constants;
import com.milavo.nongsutong.util.FileUtils;
import com.milavo.nongsutong.util.LogUtil;
import com.milavo.nongsutong.widget.ClipView;
import com.talriro.library.utils.ScreenUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 裁剪图片
 *
 */
public class ClipPictureActivity extends Activity implements View.OnTouchListener,
        View.OnClickListener {
    /**
     * 显示要裁剪的图片
     */
    private ImageView srcPic;
    /**
     * Read from the "uri" extra before initView, because the layout listener set there passes it
     * on to initClipView.
     */
    private Uri uri;
    /**
     * 动作标志：无
     */
    private static final int NONE = 0;
    /**
     * 动作标志：拖动
     */
    private static final int DRAG = 1;
    /**
     * 动作标志：缩放
     */
    private static final int ZOOM = 2;

    /**
     * 初始化动作标志
     */
    private int mode = NONE;
    /**
     * 用于记录最后触动事件的位置
     */
    private PointF start = new PointF();
    /**
     * 用于记录双指触动事件的中心位置
     */
    private PointF mid = new PointF();
    /**
     * 用于图片变幻的图形矩阵
     */
    private Matrix matrix = new Matrix();
    /**
     * 用于记录图片要进行变幻的图形
     */
    private Matrix savedMatrix = new Matrix();
    /**
     * 用于记录双指之间的距离
     */
    private float oldDist = 1f;
    /**
     * “取消”、“确定”按钮
     */
    private TextView tv_cancle, tv_confirm;
    /**
     * 返回键
     */
    private ImageView iv_back;
    /**
     * 要剪切的图片
     */
    private Bitmap bitmap;
    /**
     * 覆盖在要裁剪的图片上方的裁剪框
     */
    private ClipView clipview;
    /**
     * Folder the cropped file is written to, set in onCreate before the layout is inflated.
     */
    private String rootPath;
    /**
     * Top of the visible window frame, added to the clip frame's top margin because the window
     * snapshot includes the status bar area.
     */
    private float statusBarHeight;
    /**
     * Snapshot of the matrix taken right after the first fit; the float overload of
     * calculateImageOptions reads it.
     */
    private float[] matrixArray = new float[9];
    /**
     * Crop size in image pixels and the matrix translation; x stays 0 until a
     * calculateImageOptions call sets it, which getBitmap checks.
     */
    private float width, height, x, y;
    /**
     * Top-left corner of the crop in image pixels, returned under the X and Y keys.
     */
    private float dx, dy;
    /**
     * Matrix scale that divides on-screen lengths to give image lengths.
     */
    private float scaleX, scaleY;
    private float intrinsicWidth, intrinsicHeight;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Cancel and back close without setting a result, so the caller sees RESULT_CANCELED.
            case R.id.tv_cancle:
                finish();
                break;
            case R.id.tv_confirm:
                setForResult();
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initRootPath();
        setContentView(R.layout.activity_clip_picture);
        uri = getIntent().getParcelableExtra("uri");
        initView();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Re-read on each focus change so getBitmap uses the latest visible frame top.
        getStatusBarHeight();
    }

    /**
     * 功能:初始化视图控件，并显示要裁剪的图片
     */
    private void initView() {
        srcPic = (ImageView) findViewById(R.id.iv_image);
        // 给图片加上触摸事件
        srcPic.setOnTouchListener(this);
        // 当图片布局创建好之后就获取其大小
        ViewTreeObserver observer = srcPic.getViewTreeObserver();
        // The image view's size and top are known only after layout, so clip setup waits for the
        // first global layout.
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first keeps initClipView to one run; later layouts would
                // otherwise add more overlays.
                srcPic.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // getTop gives the image view's offset inside its parent, used as the clip frame's
                // top bar height.
                initClipView(srcPic.getTop(), uri);
            }
        });
        iv_back = (ImageView) findViewById(R.id.iv_back);
        // 底部按钮
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);
        tv_cancle = (TextView) findViewById(R.id.tv_cancle);
        iv_back.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
        tv_cancle.setOnClickListener(this);

    }

    /**
     * 功能:初始化裁剪的显示
     *
     * @param top
     * @param mUri
     */
    private void initClipView(int top, Uri mUri) {
        // The bitmap is loaded from the resolved path and rotated by the degree read from the same
        // file, so the fit below works on the rotated size.
        String path = FileUtils.getPath(ClipPictureActivity.this, mUri);
        int degree = FileUtils.readPictureDegree(path);
        Bitmap bm = FileUtils.getLoacalBitmap(path);
        bitmap = FileUtils.rotateBitmapByDegree(bm, degree);
        clipview = new ClipView(this);
        clipview.setCustomTopBarHeight(top);
        // Fitting waits until the overlay has drawn, because the frame's size and margins are
        // known only then.
        clipview.addOnDrawCompleteListener(new ClipView.OnDrawListenerComplete() {
            public void onDrawCompelete() {
                // Removed on the first call, since the fit appends to matrix with postScale and
                // postTranslate and must be applied once.
                clipview.removeOnDrawCompleteListener();
                LogUtil.e("-----------------2");
                int clipHeight = clipview.getClipHeight();
                int clipWidth = clipview.getClipWidth();
                int widthOff = clipview.getClipLeftMargin();
                int heightOff = clipview.getClipTopMargin();
                int wh = clipWidth / 2;
                int hh = clipHeight / 2;
                int clipMidX = wh + widthOff;
                int clipMidY = hh + heightOff;

                int imageWidth = 0;
                int imageHeight = 0;
                // A failed load leaves bitmap null; reading its size then throws, and the screen
                // closes with no result.
                try {
                    imageWidth = bitmap.getWidth();
                    imageHeight = bitmap.getHeight();
                } catch (Exception e) {
                    finish();
                    return;
                }
                LogUtil.e("imageHeight:" + imageHeight + ",clipHeight:" + clipHeight + ",viewHeihgt:" + srcPic.getHeight());
                // The scale makes the image cover the frame: portrait or square images match the
                // frame width, landscape ones the frame height. A 2000x1000 image under a 600x600
                // frame uses 600/1000 = 0.6 and is drawn 1200 by 600.
                float scale = clipWidth * 1.0f / imageWidth;
                if (imageWidth > imageHeight) {
                    scale = clipHeight * 1.0f / imageHeight;
                }
                // With a 1200-wide scaled image and a frame 600 wide at left margin 60, clipMidX
                // is 360 and imageMidX is 610, so the x translation below is 360 - 610 - 10 =
                // -260.
                float imageMidX = (imageWidth * scale / 2) + 10f;
                float imageMidY = clipview.getCustomTopBarHeight()
                        + (imageHeight * scale / 2);

                srcPic.setScaleType(ImageView.ScaleType.MATRIX);
                // The 1.01 factor draws the image 1% larger than the exact cover scale.
                matrix.postScale(scale * 1.01f, scale * 1.01f);
                matrix.postTranslate(clipMidX - imageMidX - 10, clipMidY - imageMidY);
                srcPic.setImageMatrix(matrix);
                srcPic.setImageBitmap(bitmap);
                Drawable drawable = srcPic.getDrawable();
                intrinsicHeight = drawable.getIntrinsicHeight();
                intrinsicWidth = drawable.getIntrinsicWidth();
                // Copied for getBitmap's fallback when no gesture has ended before confirm.
                matrix.getValues(matrixArray);
            }
        });
        // The overlay is laid over the layout at full width and the screen height less 50dp.
        addContentView(clipview, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ScreenUtils.getScreenHeight(this) - DensityUtil.dip2px(this, 50)));
    }

    /**
     * 功能: 触摸事件处理
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // 通过与运算保留最后八位 MotionEvent.ACTION_MASK = 255
        ImageView view = (ImageView) v;
        // Masking strips the pointer index, so second-finger down and up reach their own cases.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            // 手指压下屏幕
            case MotionEvent.ACTION_DOWN:
                // 记录ImageView当前的移动位置
                savedMatrix.set(matrix);
                // Each move restarts from savedMatrix, so a drag applies the total offset since
                // the press instead of adding up steps.
                start.set(event.getX(), event.getY());
                mode = DRAG;
                break;
            // 手指在屏幕上移动，改事件会被不断触发
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    // 是一个手指拖动
                    matrix.set(savedMatrix);
                    matrix.postTranslate(event.getX() - start.x, event.getY()
                            - start.y);
                } else if (mode == ZOOM) {
                    // 两个手指滑动
                    float newDist = spacing(event);
                    // Fingers closer than 10 pixels are ignored; otherwise fingers 100 apart at
                    // the start and 150 now scale by 1.5 around the midpoint.
                    if (newDist > 10f) {
                        matrix.set(savedMatrix);
                        float scale = newDist / oldDist;
                        matrix.postScale(scale, scale, mid.x, mid.y);
                    }
                }
                break;
            // 手指离开屏幕
            case MotionEvent.ACTION_UP:
                // 当触点离开屏幕，但是屏幕上还有触点(手指)
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting any finger stops the gesture, so after a pinch the remaining finger does
                // nothing until pressed again.
                mode = NONE;
                float[] values = new float[9];
                matrix.getValues(values);
                calculateImageOptions(values);
                break;
            // 当屏幕上已经有触点(手指)，再有一个触点压下屏幕
            case MotionEvent.ACTION_POINTER_DOWN:
                oldDist = spacing(event);
                // If the fingers start within 10 pixels, mode stays DRAG and the gesture keeps
                // moving the image.
                if (oldDist > 10f) {
                    // 记录ImageView当前的缩放倍数
                    savedMatrix.set(matrix);
                    midPoint(mid, event);
                    mode = ZOOM;
                }
                break;
        }
        // The matrix is applied after every event, including ones that changed nothing.
        view.setImageMatrix(matrix);
        return true; // indicate event was handled
    }

    /**
     * 功能: 计算两个触点间的距离
     *
     * @param event
     * @return
     */
    private float spacing(MotionEvent event) {
        // Uses only pointers 0 and 1, so a third finger is ignored; points (0,0) and (30,40) give
        // 50.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * 功能 :计算两个触点的中心位置
     *
     * @param point
     * @param event
     */
    private void midPoint(PointF point, MotionEvent event) {
        // Average of the first two pointers, used as the pinch anchor.
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    private void initRootPath() {
        // The folder name is passed to FileUtils as given.
        this.rootPath = FileUtils.initRootPath("huozhu");
    }

    /**
     * Saves the cropped image into rootPath and returns its path, name and crop rectangle with
     * result code 100, not RESULT_OK. If the cut or the write fails, it closes with no result.
     */
    private void setForResult() {
        Bitmap bitmap = getBitmap();
        // getBitmap has already finished the activity when the cut failed.
        if (bitmap == null) {
            return;
        }
        String name = FileUtils.createPicName();
        // The name comes from createPicName; a file already at that path is overwritten.
        File headFile = new File(rootPath + File.separator + name);

        try {
            if (!headFile.exists()) {
                headFile.createNewFile();
            }
            BufferedOutputStream bos = new BufferedOutputStream(
                    new FileOutputStream(headFile));
            try {
                // PNG is lossless, so the quality argument of 50 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 50, bos);
                bos.flush();
            } finally {
                // Closing in finally releases the file even when compress or flush throws; the
                // exception still reaches the catches below.
                bos.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            finish();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            finish();
            return;
        }

        // The rectangle keys are the ImageOptions enum names, so the caller must read the float
        // extras by those same names.
        Intent intent = new Intent();
        intent.putExtra("bitmap", headFile.getAbsolutePath());
        intent.putExtra("name", name);
        intent.putExtra(Constants.ImageOptions.HEIGHT.name(), height);
        intent.putExtra(Constants.ImageOptions.WIDTH.name(), width);
        intent.putExtra(Constants.ImageOptions.X.name(), dx);
        intent.putExtra(Constants.ImageOptions.Y.name(), dy);
        setResult(100, intent);
        finish();
    }

    /**
     * 功能：获取状态栏高度
     */
    private void getStatusBarHeight() {
        Rect frame = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // frame.top is where visible content starts, below the status bar.
        statusBarHeight = frame.top;
    }

    /**
     * 功能：截取裁剪框内的图片
     */
    private Bitmap getBitmap() {
        // The crop is cut from the window as drawn, not from the loaded bitmap, so its pixel size
        // equals the frame's size on screen.
        View view = getWindow().getDecorView();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        /**
         * 保留Bitmap，因为返回前bitmap被消耗完，需要保存
         */
        Bitmap finalBitmap = null;
        try {
            // Frame margins count from the content area, so statusBarHeight shifts them to window
            // rows: a top margin of 300 and a status bar of 72 cut from row 372. createBitmap
            // throws when the rectangle leaves the cache, which closes the screen and returns
            // null.
            finalBitmap = Bitmap.createBitmap(view.getDrawingCache(),
                    clipview.getClipLeftMargin(), (int) (clipview.getClipTopMargin() + statusBarHeight),
                    clipview.getClipWidth(), clipview.getClipHeight());
            // No gesture has ended yet, so the rectangle is worked out from the matrix saved at
            // the first fit.
            if (x == 0) {
                calculateImageOptions(statusBarHeight);
            }
        } catch (Exception e) {
            finish();
        } finally {
            // The cache is released on every path, success or failure.
            view.destroyDrawingCache();
        }
        return finalBitmap;
    }

    /**
     * Maps the frame into image pixels using the first-fit matrix: lengths are divided by the
     * scale, and positions are the frame margin minus the translation, divided by the scale. With
     * scale 0.6, translation -260 and left margin 60, dx = (60 + 260) / 0.6 ≈ 533, and a 600-wide
     * frame gives width 1000. The parameter appears only in the log.
     */
    private void calculateImageOptions(float statusBarHeight) {
        scaleX = matrixArray[Matrix.MSCALE_X];
        scaleY = matrixArray[Matrix.MSCALE_Y];
        width = clipview.getClipWidth() / scaleX;
        height = clipview.getClipHeight() / scaleY;
        x = matrixArray[Matrix.MTRANS_X];
        y = matrixArray[Matrix.MTRANS_Y];
        dx = (clipview.getClipLeftMargin() - x) / scaleX;
        dy = (clipview.getClipTopMargin() - clipview.getCustomTopBarHeight() - y) / scaleY;
        LogUtil.e("width=" + width + ",height=" + height + ",dx=" + dx + ",dy=" + dy + ",statusHeight=" + statusBarHeight + ",scaleX=" + scaleX + ",scaleY=" + scaleY);
    }

    /**
     * Same mapping from the current gesture matrix. The clip box is measured from the content top,
     * the matrix from the image view's top, so the image view's offset is taken off.
     */
    private void calculateImageOptions(float[] values) {
        // Runs on each finger lift, so the returned rectangle follows the last gesture; both
        // scales stay equal because every scale step uses one factor for both axes.
        scaleX = values[Matrix.MSCALE_X];
        scaleY = values[Matrix.MSCALE_Y];
        width = clipview.getClipWidth() / scaleX;
        height = clipview.getClipHeight() / scaleY;
        x = values[Matrix.MTRANS_X];
        y = values[Matrix.MTRANS_Y];
        dx = (clipview.getClipLeftMargin() - x) / scaleX;
        dy = (clipview.getClipTopMargin() - clipview.getCustomTopBarHeight() - y) / scaleY;
        LogUtil.e("width=" + width + ",height=" + height + ",dx=" + dx + ",dy=" + dy + ",status=" + statusBarHeight + ",scaleY=" + scaleY);
    }

}
