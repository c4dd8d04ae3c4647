/*
 * Shows one grid of kana for a page type passed in through the arguments, and handles taps and
 * long presses on its cells. onCreate reads the type, and onCreateView picks the matching list
 * from KanaRepository and binds it through KanaGridAdapter. A tap plays the item's audio, and a
 * long press on the first page opens a stroke-animation dialog. Both actions first ask
 * AudioDownloader or StrokeDownloader whether resources are missing and, if so, offer a download
 * instead of acting. setEditMode is called from outside and needs the adapter that onCreateView
 * builds.
 */
package com.selverel.cookbook.module.kana;

import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.b_2;
import com.afollestad.materialdialogs.f;
import com.selverel.cookbook.common.utils.view.SwipeSwitchView;
import com.selverel.cookbook.module.kana.download.AudioDownloader;
import com.selverel.cookbook.module.kana.download.StrokeDownloader;
import com.selverel.cookbook.module.kana.player.KanaAudioManager;
import com.selverel.cookbook.module.kana.player.StrokePlayer;
import com.alsania.base.common.utils.ToastUtils;
import com.alsania.japanese.word.R;

import java.util.ArrayList;
import java.util.List;

public class KanaFragment extends Fragment implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    /**
     * The type is stored under "key_type" in the arguments, which the system keeps when it
     * recreates the fragment, and onCreate reads it back.
     */
    public static KanaFragment newInstance(int type) {
        KanaFragment fragment = new KanaFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("key_type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    private boolean editMode;
    private int type;
    private GridView gridView;
    /**
     * Positions from the click callbacks index into this list, so it has to stay the same list the
     * adapter was built with.
     */
    private List<KanaItem2> items;
    private KanaGridAdapter adapter;


    public KanaFragment() {
    }

    /**
     * Builds a dialog around a stroke view for one item. The left tab shows the hiragana and plays
     * "<romaji>.bin", and the right tab shows the katakana and plays "p_<romaji>.bin"; for romaji
     * "ka" these are "ka.bin" and "p_ka.bin". The hiragana animation starts by default once the
     * dialog is shown.
     */
    private void showStrokeDialog(final KanaItem2 item) {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_kana_stroke, null);
        TextView luomaTxt = (TextView) v.findViewById(R.id.dialog_stroke_txt_luoma);
        final ImageView strokeImg = (ImageView) v.findViewById(R.id.dialog_stroke_img_stroke);
        final TextView kanaTxt = (TextView) v.findViewById(R.id.dialog_stroke_txt_kana);
        SwipeSwitchView switchView = (SwipeSwitchView) v.findViewById(R.id.dialog_stroke_switch_view);

        switchView.setOnTabClickListener(new SwipeSwitchView.OnTabClickListener() {
            @Override
            public void onLeftClick() {
                kanaTxt.setText(item.getKana().getHiragana());
                String path = item.getKana().getRomaji() + ".bin";
                // Each tab press creates a fresh StrokePlayer on the same image view rather than
                // reusing the first one.
                new StrokePlayer(getActivity(), path, strokeImg).play();
            }

            @Override
            public void onRightClick() {
                kanaTxt.setText(item.getKana().getKatakana());
                String path = "p_" + item.getKana().getRomaji() + ".bin";
                new StrokePlayer(getActivity(), path, strokeImg).play();
            }
        });


        luomaTxt.setText(item.getKana().getRomaji());
        kanaTxt.setText(item.getKana().getHiragana());
        String path = item.getKana().getRomaji() + ".bin";
        final StrokePlayer player = new StrokePlayer(getActivity(), path, strokeImg);
        new f.a_2(getActivity())
                .a(v, false)
                .c("记住了")
                .b(R.color.colorPrimary)
                .a(new f.k() {
                    @Override
                    public void a(f dialog, b_2 which) {
                        // Both the first callback and the dismiss listener stop the animation held
                        // as the image's background, so it halts whichever way the dialog closes.
                        // The cast expects that background to be an AnimationDrawable or null.
                        AnimationDrawable drawable = (AnimationDrawable) strokeImg.getBackground();
                        if (drawable != null) {
                            drawable.stop();
                        }
                    }
                })
                .a(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        AnimationDrawable drawable = (AnimationDrawable) strokeImg.getBackground();
                        if (drawable != null) {
                            drawable.stop();
                        }
                    }
                })
                .b()
                .show();

        player.play();
    }


    /**
     * Records the mode, passes it to the adapter and asks the grid to redraw every cell. The
     * adapter is only set once onCreateView has got past the data lookup.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        adapter.setEditMode(this.editMode);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the type written by newInstance; a bundle without "key_type" reads as 0, the first
        // page.
        type = getArguments().getInt("key_type");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_kana, container, false);
        gridView = (GridView) rootView.findViewById(R.id.gv_show_content);
        // Starts empty, so a type outside 0–2 leaves the grid with no cells.
        items = new ArrayList<>();
        try {
            switch (type) {
                case 0:
                    items = KanaRepository.getInstance().getSeionItems();
                    break;
                case 1:
                    items = KanaRepository.getInstance().getDakuonItems();
                    break;
                case 2:
                    items = KanaRepository.getInstance().getYoonItems();
                    // The third list is laid out in four columns, while the others keep the column
                    // count from the layout.
                    gridView.setNumColumns(4);
                    break;
            }
        } catch (Exception e) {
            ToastUtils.show(getContext(), "发生了未知错误，请重新打开试试~");
            getActivity().finish();
            return rootView;
        }

        adapter = new KanaGridAdapter(getActivity(), items);
        gridView.setAdapter(adapter);

        gridView.setOnItemClickListener(this);
        gridView.setOnItemLongClickListener(this);
        return rootView;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The position check rejects indices outside the list, and items that fail isValid() do
        // nothing.
        if (i >= 0 && i < items.size()) {
            KanaItem2 item = items.get(i);
            if (item.isValid()) {
                // While audio resources are missing, a tap only offers a download: one callback is
                // empty, the other starts AudioDownloader, and nothing is played either way.
                if (AudioDownloader.getInstance().needsDownload()) {
                    new f.a_2(getActivity())
                            .a("温馨提示")
                            .b("因为音频资源文件较大(约1.36MB)，为了减少安装包体积，所以首次使用或者应用缓存被清理后需要下载音频资源...")
                            .e("暂不需要")
                            .c(getActivity().getResources().getColor(R.color.third_text))
                            .b(new f.k() {
                                @Override
                                public void a(f dialog, b_2 which) {

                                }
                            })
                            .c("马上下载")
                            .a(getActivity().getResources().getColor(R.color.colorPrimary))
                            .a(new f.k() {
                                @Override
                                public void a(f dialog, b_2 which) {
                                    AudioDownloader.getInstance().download(getActivity());
                                }
                            })
                            .c();
                    return;
                }
                // The item's own type, not the page type, chooses the sounds. Type 2 plays the
                // single sound named by its romaji, so romaji "ka" queues just "ka", while types 0
                // and 1 play the array from getSounds().
                if (item.getType() == 2) {
                    KanaAudioManager.getInstance().setSounds(new String[]{item.getKana().getRomaji()});
                    KanaAudioManager.getInstance().play();
                }
                if (item.getType() == 0 || item.getType() == 1) {
                    KanaAudioManager.getInstance().setSounds(item.getSounds());
                    KanaAudioManager.getInstance().play();
                }
            }

        }

    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (i >= 0 && i < items.size()) {
            KanaItem2 item = items.get(i);
            if (item.isValid()) {
                if (item.getType() == 2 && type == 0) {
                    // Works like the audio prompt but uses StrokeDownloader, and the stroke dialog
                    // is not opened until the resources are present.
                    if (StrokeDownloader.getInstance().needsDownload()) {
                        new f.a_2(getActivity())
                                .a("温馨提示")
                                .b("因为笔顺资源文件较大(约2.79MB)，为了减少安装包体积，所以首次使用或者应用缓存被清理后需要下载笔顺资源...")
                                .e("暂不需要")
                                .c(getActivity().getResources().getColor(R.color.third_text))
                                .b(new f.k() {
                                    @Override
                                    public void a(f dialog, b_2 which) {

                                    }
                                })
                                .c("马上下载")
                                .a(getActivity().getResources().getColor(R.color.colorPrimary))
                                .a(new f.k() {
                                    @Override
                                    public void a(f dialog, b_2 which) {
                                        StrokeDownloader.getInstance().download(getActivity());
                                    }
                                })
                                .c();
                        return true;
                    }
                    showStrokeDialog(item);
                    return true;
                }
            } else {
                return true;
            }
            return false;
        }
        return true;
    }
}
