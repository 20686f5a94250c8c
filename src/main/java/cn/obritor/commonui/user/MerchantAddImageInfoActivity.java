/*
 * Collects five images for a merchant's second sign-up step and uploads them with the shop id.
 * Tapping a slot records that slot in tmpImgView and opens a single-image picker. The picked file
 * is compressed into IMG_CACHE_DIR, shown in that slot, and its path is stored as the slot's tag.
 * Submit checks that every slot has a tag, turns the tags into files and sends them. A reply with
 * status 1 opens the shop-info screen with the same id.
 */
package cn.obritor.commonui.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.obritor.commonui.R;
import cn.obritor.commonui.common.CommonIntent;
import cn.obritor.commonui.common.boxing.GlideMediaLoader;
import cn.obritor.commonui.common.quest.BaseQuestConfig;
import cn.obritor.commonui.common.quest.BaseQuestStart;
import cn.obritor.commonui.widget.base.LBaseActivity;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.makeramen.roundedimageview.RoundedImageView;
import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.uiutils.UIUtils;
import com.sunrun.sunrunframwork.utils.EmptyDeal;

import java.io.File;
import java.util.ArrayList;

public class MerchantAddImageInfoActivity extends LBaseActivity {


    /**
     * Compressed copies are named after the source file, so two picks with the same file name
     * share one target path here.
     */
    public static final String IMG_CACHE_DIR = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsoluteFile() + "/imageCache";
    @BindView(R.id.img1)
    RoundedImageView img1;
    @BindView(R.id.img2)
    RoundedImageView img2;
    @BindView(R.id.img3)
    RoundedImageView img3;
    @BindView(R.id.img4)
    RoundedImageView img4;
    @BindView(R.id.img5)
    RoundedImageView img5;
    @BindView(R.id.submit)
    Button submit;
    /**
     * Shop id from the "id" extra, null when the extra is absent; it goes into the upload and into
     * the next screen.
     */
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        id = getIntent().getStringExtra("id");
        setContentView(R.layout.activity_add_merchan_imageinfo);
        ButterKnife.bind(this);
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        switch (requestCode) {
            case BaseQuestConfig.QUEST_ADD_MINE_SHOP_STEP_TWO_CODE:
                if (bean.status == 1) {
                    CommonIntent.startMerchantAddDianpuInfoActivity(this, id);
                } else {
                    UIUtils.shortM(bean);
                }
                break;
        }
        super.nofityUpdate(requestCode, bean);
    }

    @OnClick(R.id.submit)
    public void submut(View view) {
        // Every slot must hold a pick before anything is sent.
        for (View img : new View[]{img1, img2, img3, img4, img5}) {
            if (img.getTag(R.id.indexTag) == null) {
                UIUtils.shortM("请上传全部五张图片");
                return;
            }
        }
        // Slot order decides the role of each image: slots 2 to 4 go as the bank array in that
        // order, slot 5 as the license and slot 1 as the avatar. Rearranging the views changes
        // what the server receives.
        File[] bank = {createFile(img2), createFile(img3), createFile(img4)};
        File license = createFile(img5);
        File avatar = createFile(img1);
        UIUtils.showLoadDialog(that, "提交中...");
        BaseQuestStart.addShopStepTwo(this, id, bank, license, avatar);
    }

    @OnClick({R.id.img1, R.id.img2, R.id.img3, R.id.img4, R.id.img5})
    public void onViewClicked(View view) {
        // Must be set before the picker starts, because onActivityResult writes into whatever slot
        // this field holds.
        tmpImgView = (RoundedImageView) view;
        // 单图单选的参数配置
        BoxingConfig singleImgConfig = new BoxingConfig(BoxingConfig.Mode.SINGLE_IMG).needCamera();
        BoxingConfig mulitImgConfig = new BoxingConfig( BoxingConfig.Mode.SINGLE_IMG).needCamera().needGif();
        // Request code 2 and single-image mode, with camera and GIFs allowed.
        Boxing.of(mulitImgConfig).withIntent(this, BoxingActivity.class).start(this, 2);
    }

    RoundedImageView tmpImgView;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any request code is handled, and only the first media is used.
        if (resultCode == RESULT_OK) {
            ArrayList<BaseMedia> medias = Boxing.getResult(data);
            if (EmptyDeal.size(medias) > 0) {
                BaseMedia media = medias.get(0);
                String imgPath = media.getPath();
                File sourceFile = new File(imgPath);
                String aimPath = new File(IMG_CACHE_DIR, sourceFile.getName()).getAbsolutePath();
                // Quality 30; the returned path, not aimPath, is used for both display and the
                // tag, so the cached copy is what gets uploaded.
                String compress_path = UIUtils.saveBitmapToFile(sourceFile.toString(), aimPath, 30);
                GlideMediaLoader.load(this, tmpImgView, compress_path);
                // The tag is set only after a successful pick. A cancelled picker leaves the
                // slot's earlier image and tag in place.
                tmpImgView.setTag(R.id.indexTag, compress_path);
            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public File createFile(View view) {
        // A slot never picked has no tag; submit checks every slot before calling this.
        return new File(String.valueOf(view.getTag(R.id.indexTag)));
    }

}
