package selection;

import com.stark.picselect.entity.SelectMediaEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures picked so far, in the order they were picked.
 */
public class MediaSelection {

    public static List<SelectMediaEntity> selectedList = new ArrayList<>();

    private MediaSelection() {
    }
}
