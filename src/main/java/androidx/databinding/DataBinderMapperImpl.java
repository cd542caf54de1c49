/*
 * Picks the binding class for an inflated layout: getDataBinder compares the layout id against
 * sixteen screen layouts and three dialog layouts, then builds the matching binding over the given
 * root view. It passes the component through unchanged, and every other id gives null.
 */
package androidx.databinding;

import android.view.View;

import app.databinding.ActivityPicPuzzleBinding;
import app.databinding.ActivityPicStickerBinding;
import app.databinding.ActivityPicTextBinding;
import app.databinding.AppointCompressBinding;
import app.databinding.ChangeBgBinding;
import app.databinding.CropBinding;
import app.databinding.CustomSizeBinding;
import app.databinding.DialogTipsBinding;
import app.databinding.DownloadBinding;
import app.databinding.HomeBinding;
import app.databinding.IdentificationBinding;
import app.databinding.MakeBinding;
import app.databinding.PicCompressBinding;
import app.databinding.PreviewBinding;
import app.databinding.SelectPicBinding;
import app.databinding.TailorBinding;
import app.databinding.UploadBinding;

import databinding.PicTonalBinding;
import databinding.ScanImageBinding;

import hfgl.fpshz.dqsl.R;

/**
 * The app's layout-to-binding table: each screen and dialog layout maps to the binding that reads
 * its views. List item layouts are not bound here; their adapters look their views up by id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Builds a new binding on every call and caches nothing, so two calls for the same view return
     * two objects. The view must be the root inflated from layoutId, because bindings such as
     * CropBinding cast mapped children to fixed widget classes and a mismatched tree fails there.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Case labels must be compile-time constants, so this switch compiles only where the
        // R.layout fields are final.
        switch (layoutId) {
            case R.layout.activity_home:
                return new HomeBinding(component, view);
            case R.layout.activity_select_pic:
                return new SelectPicBinding(component, view);
            case R.layout.activity_preview:
                return new PreviewBinding(component, view);
            case R.layout.activity_pic_compress:
                return new PicCompressBinding(component, view);
            case R.layout.activity_appoint_compress:
                return new AppointCompressBinding(component, view);
            // ScanImageBinding and, further down, PicTonalBinding come from the databinding
            // package rather than app.databinding, but they are chosen the same way.
            case R.layout.activity_scan_image:
                return new ScanImageBinding(component, view);
            case R.layout.activity_change_bg:
                return new ChangeBgBinding(component, view);
            case R.layout.activity_crop:
                return new CropBinding(component, view);
            case R.layout.activity_tailor:
                return new TailorBinding(component, view);
            case R.layout.activity_pic_sticker:
                return new ActivityPicStickerBinding(component, view);
            case R.layout.activity_pic_text:
                return new ActivityPicTextBinding(component, view);
            case R.layout.activity_pic_tonal:
                return new PicTonalBinding(component, view);
            case R.layout.activity_identification:
                return new IdentificationBinding(component, view);
            case R.layout.activity_make:
                return new MakeBinding(component, view);
            case R.layout.activity_pic_puzzle:
                return new ActivityPicPuzzleBinding(component, view);
            case R.layout.activity_upload:
                return new UploadBinding(component, view);
            // The dialog layouts are handled exactly like screen layouts; nothing sets them apart
            // in this table.
            case R.layout.dialog_custom_size:
                return new CustomSizeBinding(component, view);
            case R.layout.dialog_download:
                return new DownloadBinding(component, view);
            case R.layout.dialog_tips:
                return new DialogTipsBinding(component, view);
            // Unknown ids, including 0, fall through to null, so callers must check the result
            // before using it.
            default:
                return null;
        }
    }
}
