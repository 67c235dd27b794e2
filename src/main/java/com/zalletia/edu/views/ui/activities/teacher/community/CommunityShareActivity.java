/*
 * Builds shareable images for a community and lets the user pick one and send it. initListeners
 * asks the presenter for templates. showShareTempList then composes a main image from a bundled
 * background plus a QR code of the first template's share URL. Next, each template's picture is
 * taken from the cache or downloaded, and its own QR code is overlaid. Every finished bitmap is
 * appended to a horizontal list; tapping one makes it the preview and the current shareBitmap,
 * which the share menu sends.
 */
package com.zalletia.edu.views.ui.activities.teacher.community;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

import butterknife.BindView;

import com.google.zxing.WriterException;
import com.zalletia.edu.R;
import com.zalletia.edu.share.ShareManager;
import com.zalletia.edu.download.DownloadManager;
import com.zalletia.edu.download.DownloadObserver;
import com.zalletia.edu.model.entity.ShareTempBean;
import com.zalletia.edu.presenter.CommunityPresenter;
import com.zalletia.edu.util.DeviceInfoKt;
import com.zalletia.edu.util.FileNameUtils;
import com.zalletia.edu.util.FileUtils;
import com.zalletia.edu.util.QrCodeUtils;
import com.zalletia.edu.views.community.ShareTempListView;
import com.zalletia.edu.views.ui.adapter.CommunityShareAdapter;
import com.zalletia.edu.views.ui.base.BaseActivity;
import com.zalletia.edu.views.ui.dialogs.SharePanel;

import java.util.List;

public class CommunityShareActivity extends BaseActivity implements ShareTempListView  {

    @BindView(R.id.communityShareImage)
    ImageView communityShareImage;
    @BindView(R.id.communityShareRecycler)
    RecyclerView communityShareRecycler;

    private String communityId;
    private CommunityPresenter presenter;
    private CommunityShareAdapter adapter;
    /**
     * The image the share menu sends. It is the main image at first, then whichever list item was
     * tapped last, and null before any image is composed.
     */
    private Bitmap shareBitmap;

    @Override
    protected void initViews() {
        DeviceInfoKt.hideNavigation((Activity) hostContext);
        communityShareRecycler.setLayoutManager(new LinearLayoutManager(hostContext, LinearLayoutManager.HORIZONTAL, false));
        // Starts empty; bitmaps are added one at a time as they are composed.
        adapter = new CommunityShareAdapter(R.layout.recycler_share_item, null);
        communityShareRecycler.setAdapter(adapter);
        // Items are Bitmaps, so getItem is cast back. The lambda's adapter parameter hides the
        // field of the same name.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            shareBitmap = (Bitmap) adapter.getItem(position);
            communityShareImage.setImageBitmap(shareBitmap);
        });
    }

    @Override
    protected void initData() {
        // Read from the intent and returned as-is by getCommunityId.
        communityId = getExtra("communityId");
    }

    @Override
    protected void initListeners() {
        presenter = new CommunityPresenter(this);
        presenter.loadShareTemplates();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_community_share;
    }

    @Override
    public String getTitleText() {
        return "选择分享模版";
    }

    @Override
    public String getCommunityId() {
        return communityId;
    }

    @Override
    public void showShareTempList(List<ShareTempBean> list) {
        // A null or empty list returns here, so neither the main image nor any template image is
        // built.
        if (list == null) {
            return;
        }
        if (list.size() <= 0) {
            return;
        }
        // The main image is composed before any template, so it is first in the list unless
        // creating its QR code fails.
        composeMainImage(list);
        downloadPictures(list);
    }

    /**
     * Templates whose file is already cached are composed immediately, in list order. The others
     * are added when their downloads complete, so the list follows arrival order, not template
     * order.
     */
    private void downloadPictures(final List<ShareTempBean> beans) {
        for (ShareTempBean bean : beans) {
            String name = FileNameUtils.getNameFromUrl(bean.getSharePicUrl());
            // The cache key is the file name taken from the URL. TYPE_SHARE_TEMP must be the same
            // for lookup, download and path.
            if (FileUtils.existsInShareTemp(name)) {
                bean.setBitmapPath(FileUtils.getFilePath(name, FileUtils.TYPE_SHARE_TEMP));
                composeTemplate(bean);
            } else {
                DownloadManager.getInstance().download(bean.getSharePicUrl(), FileUtils.TYPE_SHARE_TEMP, new DownloadObserver() {
                    @Override
                    public void onComplete() {
                        // The download reports only a file name, so every bean whose URL gives
                        // that name is matched and composed.
                        String name = downloadInfo.getFileName();
                        for (ShareTempBean item : beans) {
                            if (name.equals(FileNameUtils.getNameFromUrl(item.getSharePicUrl()))) {
                                item.setBitmapPath(FileUtils.getFilePath(name, FileUtils.TYPE_SHARE_TEMP));
                                composeTemplate(item);
                            }
                        }
                    }
                });
            }
        }
    }

    private void composeMainImage(List<ShareTempBean> list) {
        // Only the first template's share URL is used for the main image.
        String shareUrl = list.get(0).getShareUrl();
        try {
            // The QR size and the offset array are fixed values for the bundled background.
            Bitmap qrImage = QrCodeUtils.createQrCode(hostContext, shareUrl, 250, 250);
            // decodeResource returns an immutable bitmap; copy(..., true) makes a mutable
            // ARGB_8888 one to pass to overlayBitmap.
            shareBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg_share_template_01).copy(Bitmap.Config.ARGB_8888, true);
            shareBitmap = QrCodeUtils.overlayBitmap(shareBitmap, qrImage, new int[]{55, 270});
            communityShareImage.setImageBitmap(shareBitmap);
            adapter.addData(shareBitmap);
        } catch (WriterException e) {
            // If creating the QR code fails, the error is printed and no main image is added to
            // the list.
            e.printStackTrace();
        }
    }

    private void composeTemplate(ShareTempBean bean) {
        // sharePicSetting must hold at least four comma-separated integers. Fields 0 and 1 form
        // the int array passed to overlayBitmap, and fields 2 and 3 are the QR width and height.
        // For "40,300,200,200" the QR is 200 by 200 and the array is {40, 300}. Fewer fields or a
        // non-number throws, and this method does not catch that.
        String sharePicSetting = bean.getSharePicSetting();
        String[] sets = sharePicSetting.split(",");
        try {
            Bitmap qrImage = QrCodeUtils.createQrCode(hostContext, bean.getShareUrl(),
                    Integer.valueOf(sets[2]), Integer.valueOf(sets[3]));
            // Reads the file at the path set in downloadPictures, then makes a mutable copy in the
            // same way as the main image.
            Bitmap rawImage = BitmapFactory.decodeFile(bean.getBitmapPath()).copy(Bitmap.Config.ARGB_8888, true);
            Bitmap result = QrCodeUtils.overlayBitmap(rawImage, qrImage, new int[]{Integer.valueOf(sets[0]), Integer.valueOf(sets[1])});
            // The QR bitmap is freed once the overlay returns; the result stays referenced by the
            // adapter.
            qrImage.recycle();
            adapter.addData(result);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_share, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The panel's callback chooses the platform, and media other than the two handled here do
        // nothing. shareBitmap is read when a medium is picked, not when the menu opens.
        SharePanel.show(hostContext, shareMedia -> {
            switch (shareMedia) {
                case WEIXIN:
                    ShareManager.getInstance().from(this).platform(0).shareImage(shareBitmap);
                    break;
                case WEIXIN_CIRCLE:
                    ShareManager.getInstance().from(this).platform(3).shareImage(shareBitmap);
                    break;
            }
        });
        return super.onOptionsItemSelected(item);
    }
}
