/*
 * Any click in the picture gallery opens AlbumActivity with the product's full picture list as a
 * String array and isExtends set to true. The clicked position is not passed, so the album gets no
 * starting index from this listener.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3244229.AlbumActivity;
import cn.zhui.client3244229.view.WeShopDetailPageView;

/**
 * 图片预览的单击监听器
 */
final public class PicturePreviewItemListener implements AdapterView.OnItemClickListener {
    private WeShopDetailPageView pageView;// 所属商品详细页面视图

    /**
     * 构造函数
     *
     * @param view 所属商品详细页面视图。
     */
    public PicturePreviewItemListener(WeShopDetailPageView view) {
        pageView = view;
    }

    /**
     * 实现预览图片的方法:启动相册来浏览图片
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(pageView.activity, AlbumActivity.class);
        intent.putExtra("isExtends", true);
        intent.putExtra("piclist", (String[]) pageView.detail.shop.pictures.toArray(new String[0]));
        pageView.activity.startActivity(intent);
    }
}
