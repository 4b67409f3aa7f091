/*
 * Handles the picker's result only for request code 60234 with result code 50000. It stores the
 * returned selection on the evaluation view, then switches between the single-picture layout and a
 * gallery preview. With more than one picture, it installs a new preview adapter, places the
 * action bar below the topic layout, and starts an upload task for each unfinished picture.
 */
package unnamed;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;

import cn.zhui.client3244229.R;
import cn.zhui.client3244229.view.WeShopEvaluationView;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 实现添加图片的回调接口
 */
final public class PicturesResultHandler implements ActivityResultCallback {
    private WeShopEvaluationView evaluationView;

    /**
     * 构造函数
     *
     * @param view 所属评论视图。
     */
    public PicturesResultHandler(WeShopEvaluationView view) {
        evaluationView = view;
    }

    /**
     * Activity的请求返回事件
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 60234 && resultCode == 50000) {
            ArrayList coverList = data.getParcelableArrayListExtra("SelectedPics");
            // A missing extra keeps the earlier selection, so the size checks below then read the
            // previous list.
            if (coverList != null) {
                // 返回了选中图片时才更新
                evaluationView.selectedPics = coverList;
            }
            // More than one picture uses the gallery preview. One picture or none takes the else
            // branch and shows the single-picture layout instead.
            if (evaluationView.selectedPics.size() > 1) {
                evaluationView.ll_singlePic.setVisibility(View.GONE);
                evaluationView.galleryPreview.setVisibility(View.VISIBLE);
                evaluationView.previewAdapter = new PicturePreviewAdapter(evaluationView, evaluationView.selectedPics);
                evaluationView.galleryPreview.setAdapter(evaluationView.previewAdapter);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) evaluationView.ll_actions.getLayoutParams();
                params.addRule(RelativeLayout.BELOW, R.id.topicLayout);
                evaluationView.ll_actions.setLayoutParams(params);
                // The loop stops before the adapter's last position, so only positions 0 to
                // count-2 are checked. Each one whose progress is not 100 gets its own
                // PicUploadTask, built with its index.
                for (int i = 0; i < evaluationView.previewAdapter.getCount() - 1; i++) {
                    // 未上传完成的图片才启动上传
                    if (evaluationView.previewAdapter.getUploadItem(i).progress != 100) {
                        PicUploadTask task = new PicUploadTask(evaluationView, i);
                        // Each upload gets a new pool of its own on API 11 and up, shut down once
                        // the upload is handed to it, so that its thread ends when the upload has run.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                            // 使用线程池执行
                            ThreadPoolExecutor pool = new ThreadPoolExecutor(3, 100,
                                    0, TimeUnit.MILLISECONDS,
                                    new LinkedBlockingQueue<Runnable>());
                            task.executeOnExecutor(pool);
                            pool.shutdown();
                        } else {
                            task.execute();
                        }
                    }
                }
            } else {
                evaluationView.ll_singlePic.setVisibility(View.VISIBLE);
                evaluationView.galleryPreview.setVisibility(View.GONE);
            }
        }
    }
}
