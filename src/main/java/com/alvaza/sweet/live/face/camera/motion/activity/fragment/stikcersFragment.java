package com.alvaza.sweet.live.face.camera.motion.activity.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.alvaza.sweet.live.face.camera.motion.R;
import com.alvaza.sweet.live.face.camera.motion.activity.EditActivity;
import com.alvaza.sweet.live.face.camera.motion.adapter.stickerItemsAdapter;
import com.alvaza.sweet.live.face.camera.motion.utils.JSONResponse;

import java.io.IOException;
import java.util.Arrays;

public class stikcersFragment extends Fragment {
    View view;
    int position ;
    GridView hl_stickers  ;
    stickerItemsAdapter stickerAdapter  ;
    /**
     * Only the array for the chosen position is ever filled; the others stay null.
     */
    String[] stickers_1,stickers_2 , stickers_3 , stickers_4 ,stickers_5 ,stickers_6 ,stickers_7 ,
            stickers_8,stickers_9 ,stickers_10 ,stickers_11 ,stickers_12 ,stickers_13  ;
    /**
     * Set in onAttach, which runs before onCreateView, so init can use it.
     */
    private EditActivity mInstance;
     /**
      * position is also kept in the arguments, which the system hands back when it recreates the
      * fragment through the no-argument constructor.
      */
     public stikcersFragment(int pos){
         position = pos ;
         Bundle args = new Bundle();
         args.putInt("position", pos);
         setArguments(args);
    }
    /**
     * Used when the system recreates the fragment; position then comes from the arguments in
     * onCreate, or stays 0 if there are none.
     */
    public stikcersFragment(){

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getInt returns 0 when the key is absent, which selects the first category.
        if (getArguments() != null)
            position = getArguments().getInt("position");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view =  inflater.inflate(R.layout.fragment_stickers, container, false);
        // An IOException from listing assets is only printed; it skips setAdapter in
        // getStickersItems, so the view is returned with an empty grid.
        try {
            init() ;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return view  ;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity is not EditActivity.
        mInstance = (EditActivity) getActivity();
    }

    private void init() throws IOException {
        hl_stickers = view.findViewById(R.id.hl_stickers);
        stickerAdapter = new stickerItemsAdapter(getActivity());
        getStickersItems(position);
        // Each page that builds its view makes the host's pager visible.
        mInstance.viewPager.setVisibility(View.VISIBLE);
        hl_stickers.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position is the grid index, which follows the adapter's list order:
                // the third tile reads getList().get(2) and joins it to the folder path set by
                // setpath.
                if (stickerAdapter!=null)
                        mInstance.AddClipArt(JSONResponse.getDefaultClipArt("assets://"+stickerAdapter.getPath()+"/"+stickerAdapter.getList().get(position)));
                else
                    Toast.makeText(getActivity(), "Wait for stickers loading...", Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Example: position 3 lists the folder named by sticker_4, stores that name as the adapter's
     * path, and adds its file names. A position outside 0 to 12 matches no case, so the adapter is
     * attached with nothing added.
     */
    private void getStickersItems(int position) throws IOException {
        switch (position){
            case 0:
                // Each case lists the folder before setpath and addList, so a listing failure
                // leaves the adapter untouched.
                stickers_1 = getActivity().getAssets().list(getString(R.string.sticker_1));
                stickerAdapter.setpath(getString(R.string.sticker_1));
                stickerAdapter.addList(Arrays.asList(stickers_1));
                break ;

            case 1:
                stickers_2 = getActivity().getAssets().list(getString(R.string.sticker_2));
                stickerAdapter.setpath(getString(R.string.sticker_2));
                stickerAdapter.addList(Arrays.asList(stickers_2));
                break ;

            case 2:
                stickers_3 = getActivity().getAssets().list(getString(R.string.sticker_3));
                stickerAdapter.setpath(getString(R.string.sticker_3));
                stickerAdapter.addList(Arrays.asList(stickers_3));
                break ;

            case 3:
                stickers_4 = getActivity().getAssets().list(getString(R.string.sticker_4));
                stickerAdapter.setpath(getString(R.string.sticker_4));
                stickerAdapter.addList(Arrays.asList(stickers_4));

                break ;

            case 4:
                stickers_5 = getActivity().getAssets().list(getString(R.string.sticker_5));
                stickerAdapter.setpath(getString(R.string.sticker_5));
                stickerAdapter.addList(Arrays.asList(stickers_5));
                break ;

            case 5:
                stickers_6 = getActivity().getAssets().list(getString(R.string.sticker_6));
                stickerAdapter.setpath(getString(R.string.sticker_6));
                stickerAdapter.addList(Arrays.asList(stickers_6));
                break ;

            case 6:
                stickers_7 = getActivity().getAssets().list(getString(R.string.sticker_7));
                stickerAdapter.setpath(getString(R.string.sticker_7));
                stickerAdapter.addList(Arrays.asList(stickers_7));

                break ;
            case 7:
                stickers_8 = getActivity().getAssets().list(getString(R.string.sticker_8));
                stickerAdapter.setpath(getString(R.string.sticker_8));
                stickerAdapter.addList(Arrays.asList(stickers_8));

                break ;

            case 8:
                stickers_9 = getActivity().getAssets().list(getString(R.string.sticker_9));
                stickerAdapter.setpath(getString(R.string.sticker_9));
                stickerAdapter.addList(Arrays.asList(stickers_9));

                break ;

            case 9:
                stickers_10 = getActivity().getAssets().list(getString(R.string.sticker_10));
                stickerAdapter.setpath(getString(R.string.sticker_10));
                stickerAdapter.addList(Arrays.asList(stickers_10));

                break ;

            case 10:
                stickers_11 = getActivity().getAssets().list(getString(R.string.sticker_11));
                stickerAdapter.setpath(getString(R.string.sticker_11));
                stickerAdapter.addList(Arrays.asList(stickers_11));
                break ;

            case 11:
                stickers_12 = getActivity().getAssets().list(getString(R.string.sticker_12));
                stickerAdapter.setpath(getString(R.string.sticker_12));
                stickerAdapter.addList(Arrays.asList(stickers_12));
                break ;

            case 12:
                stickers_13 = getActivity().getAssets().list(getString(R.string.sticker_13));
                stickerAdapter.setpath(getString(R.string.sticker_13));
                stickerAdapter.addList(Arrays.asList(stickers_13));
                break ;


        }
        // Attached only after the list is filled, so the grid's first draw already has its items.
        hl_stickers.setAdapter(stickerAdapter);
    }

}
