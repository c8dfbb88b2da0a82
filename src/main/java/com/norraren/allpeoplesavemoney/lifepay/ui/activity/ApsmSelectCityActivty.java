/*
 * Shows a city picker. A presenter fetches the city list for the user's coordinates, and
 * getCityInfoSuccess stores the model, flattens its letter groups into listNew, and records in
 * keys the flat position where each group starts, so FloatingItemDecoration can draw the group
 * headers. Typing in the search box copies matching cities from every group into listselect and
 * swaps to a second list; clearing the box rebuilds the grouped list. A pick either returns
 * region_id and city to the caller with result code 2 or, when a service_type extra was passed,
 * asks the presenter for the service list, and getServiceListSuccess then opens the next screen.
 * The search filter and the letter index both read mModel, so they only work after the city
 * request has succeeded.
 */
package com.norraren.allpeoplesavemoney.lifepay.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyActivity;
import com.norraren.allpeoplesavemoney.lifepay.model.ApsmSelectCityModel;
import com.norraren.allpeoplesavemoney.lifepay.model.ApsmSelectInstitutionModel;
import com.norraren.allpeoplesavemoney.lifepay.model.CityLetterBean;
import com.norraren.allpeoplesavemoney.lifepay.model.ItemsBean;
import com.norraren.allpeoplesavemoney.lifepay.presenter.impl.ApsmSelectCityPresenterImpl;
import com.norraren.allpeoplesavemoney.lifepay.ui.view.FloatingItemDecoration;
import com.norraren.allpeoplesavemoney.lifepay.view.ApsmSelectCityView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements the view callbacks the presenter reports back to; the two dialog callbacks do
 * nothing.
 */
public class ApsmSelectCityActivty extends BaseSaveMoneyActivity implements ApsmSelectCityView {

    ApsmSelectCityPresenterImpl presenter;
    /**
     * Request for the city list: the user's longitude and latitude, plus an empty city_search.
     */
    Map<String, String> params;
    ApsmSelectCityModel mModel;
    /**
     * Reused for every pick. service_type is set once in initData, while longitude, latitude,
     * region_id and service_search are overwritten before each getServiceList call, so the last
     * pick's region_id is the one sent.
     */
    private Map<String, String> paramsSecond;

    /**
     * Every city in group order, flattened; it backs mAdapter and its positions are the ones keys
     * refers to.
     */
    private ArrayList<ItemsBean> listNew = new ArrayList<>();
    /**
     * Search matches backing mSelectAdapter; cleared and refilled on each non-empty edit.
     */
    private ArrayList<ItemsBean> listselect = new ArrayList<>();
    /**
     * One entry per letter in city, each carrying its row height, for the side index.
     */
    private ArrayList<CityLetterBean> letterList = new ArrayList<>();
    private BaseQuickAdapter<ItemsBean, BaseViewHolder> mAdapter, mSelectAdapter;
    private BaseQuickAdapter<CityLetterBean, BaseViewHolder> mLetterAdapter;
    private String[] city = {"A", "B", "C", "D", "E", "F", "G", "H", "J", "K", "L", "M", "N", "P", "Q", "R", "S", "T", "W", "X", "Y", "Z"};

    /**
     * Maps the flat position of each group's first city to that group's key; groups A with 3
     * cities and B with 2 give {0:"A", 3:"B"}.
     */
    private Map<Integer, String> keys = new HashMap<>();
    /**
     * The decoration currently attached to recyclerView, kept so initAdapter can remove it before
     * adding a new one; without that, each rebuild would stack another header layer.
     */
    private FloatingItemDecoration mDecoration;
    /**
     * Region id of the located current city, sent when the current-city label is tapped.
     */
    private String region_id;
    /**
     * Null or empty means the picker returns a result to its caller; otherwise a pick leads on to
     * the service list.
     */
    private String service_type;
    @BindView(R.id.apsTitleBackLl)
    LinearLayout apsTitleBackLl;
    @BindView(R.id.apsmSelectCityTopLl)
    LinearLayout apsmSelectCityTopLl;
    @BindView(R.id.apsTitleTv)
    TextView apsTitleTv;
    @BindView(R.id.ApsmSelectICityEd)
    EditText ApsmSelectICityEd;
    @BindView(R.id.apsmTheCurrentLocationCityTv)
    TextView apsmTheCurrentLocationCityTv;
    @BindView(R.id.apsmTheCurrentLocationCityBtnTv)
    TextView apsmTheCurrentLocationCityBtnTv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R.id.recyclerViewLetter)
    RecyclerView recyclerViewLetter;
    @BindView(R.id.ApsmSelectICityLl)
    LinearLayout ApsmSelectICityLl;
    @BindView(R.id.ApsmSelectICityEdDeleteImageView)
    ImageView ApsmSelectICityEdDeleteImageView;
    @BindView(R.id.ApsmSelectICityCancelTv)
    TextView ApsmSelectICityCancelTv;


    @Override
    protected int setLayoutResouceId() {
        return R.layout.ativity_apsm_select_city;
    }


    @Override
    protected void initData() {

        service_type = getIntent().getStringExtra("service_type");

        params = new HashMap<>(16);
        paramsSecond = new HashMap<>(16);
        // String concatenation turns a missing extra into the text "null" here, while the isEmpty
        // checks elsewhere read the field itself.
        paramsSecond.put("service_type", "" + service_type);


        //存放用户经纬度
        params.put("longitude", mModulInfoEntity.getUser_Lng());
        params.put("latitude", mModulInfoEntity.getUser_Lat());
        params.put("city_search", "");
        apsTitleTv.setText("城市选择");


        //presenter相关
        presenter = new ApsmSelectCityPresenterImpl(this, this);
        // Lists are filled only when getCityInfoSuccess runs with the result.
        presenter.getCityInfo(params);

        //recycleview
        recyclerView2.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        // Drawable alpha runs from 0 to 255, so 77 leaves the search bar background about 30%
        // opaque.
        ApsmSelectICityLl.getBackground().setAlpha(77);

        // Placeholder with empty keys and a 50dp header; initAdapter swaps it for a 30dp one once
        // data arrives.
        FloatingItemDecoration decoration = new FloatingItemDecoration(ApsmSelectCityActivty.this, 0, 1f, 1f);
        decoration.setKeys(keys);
        // applyDimension turns 50dp into pixels; at a density of 3 that is 150 px.
        decoration.setmTitleHeight((int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, this.getResources().getDisplayMetrics())));
        mDecoration = decoration;
        recyclerView.addItemDecoration(decoration);

        LinearLayoutManager linearLayout = new LinearLayoutManager(this);
        linearLayout.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayout);
        recyclerView.setHasFixedSize(true);

    }


    @Override
    protected void initListener() {
        selectCity();
    }


    private void selectCity() {
        ApsmSelectICityEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String str = editable.toString();
                // Before the city list arrives there is nothing to search, so edits are ignored
                // and the cancel and delete buttons keep their current visibility.
                if (mModel == null) {
                    return;
                }
                if (!TextUtils.isEmpty(str)) {

                    ApsmSelectICityCancelTv.setVisibility(View.VISIBLE);
                    ApsmSelectICityEdDeleteImageView.setVisibility(View.VISIBLE);
                    // Cleared first so matches from the previous text do not remain.
                    listselect.clear();

                    for (int i = 0; i < mModel.getData().getCity_list().size(); i++) {
                        for (int j = 0; j < mModel.getData().getCity_list().get(i).getValue().size(); j++) {
                            // Case-sensitive substring match on the region name: "an" matches
                            // "Xian" but not "Anqing".
                            if (mModel.getData().getCity_list().get(i).getValue().get(j).getRegion_name().contains(str)) {
                                ItemsBean model = new ItemsBean();
                                model.setCity_name_name(mModel.getData().getCity_list().get(i).getValue().get(j).getRegion_name());
                                model.setInitial(mModel.getData().getCity_list().get(i).getKey());
                                model.setArea_code(mModel.getData().getCity_list().get(i).getValue().get(j).getRegion_id());
                                listselect.add(model);
                            }
                        }
                    }
                    // A new adapter is built on every edit, over the refilled listselect.
                    initSelectAdapter();
                } else {

                    ApsmSelectICityCancelTv.setVisibility(View.GONE);
                    ApsmSelectICityEdDeleteImageView.setVisibility(View.GONE);
                    // Both the delete icon and the cancel text set the box to "", which lands here
                    // and restores the grouped list.
                    initAdapter();
                }

            }
        });
    }

    @Override
    public void getCityInfoSuccess(ApsmSelectCityModel model) {

        // Stored before the adapters are built because initAdapter and the letter click handler
        // read city_list from it.
        this.mModel = model;
        region_id = model.getData().getCurrent_city().getRegion_id();
        apsmTheCurrentLocationCityTv.setText(model.getData().getCurrent_city().getRegion_name());
        ArrayList<ApsmSelectCityModel.DataBean.CityListBean> letterlist = new ArrayList<>();
        letterlist.addAll(model.getData().getCity_list());

        //  遍历字母分类的key
        for (int i = 0; i < letterlist.size(); i++) {
            // listNew.size() before the group's cities are appended is the flat index of that
            // group's first city; initAdapter then clears keys and recounts them from mModel the
            // same way.
            keys.put(listNew.size(), letterlist.get(i).getKey());
            for (int j = 0; j < letterlist.get(i).getValue().size(); j++) {
                ItemsBean modle = new ItemsBean();
                modle.setCity_name_name(letterlist.get(i).getValue().get(j).getRegion_name());
                modle.setInitial(letterlist.get(i).getKey());
                modle.setArea_code(letterlist.get(i).getValue().get(j).getRegion_id());
                listNew.add(modle);
            }
        }


        // initLetterData must fill letterList before initLetterAdapter wraps it.
        initLetterData();
        initAdapter();
        initLetterAdapter();
    }


    @Override
    public void getServiceListSuccess(ApsmSelectInstitutionModel model) {
        // Show_other_services of "0" opens the institution screen with the region's name and id;
        // any other value opens the payment account screen with formType 0. Both take the region
        // from current_city in this response.
        if (TextUtils.equals("0", model.getData().getShow_other_services())) {
            Intent intent = new Intent();
            intent.setClass(ApsmSelectCityActivty.this, ApsmSelectInstitutionActivity.class);
            intent.putExtra("region_name", model.getData().getCurrent_city().getRegion_name());
            intent.putExtra("region_id", model.getData().getCurrent_city().getRegion_id());
            intent.putExtra("service_type", service_type);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, ApsmPaymentAccountTowActivity.class);
            intent.putExtra("formType", 0);
            intent.putExtra("service_type", service_type);
            intent.putExtra("region_id", model.getData().getCurrent_city().getRegion_id());
            startActivity(intent);
        }

          // Reached in both branches, so the picker closes once the next screen is opened.
          finish();
    }


    @Override
    public void cancleDialog() {

    }

    @Override
    public void showDialog() {

    }



    private void initLetterData() {
        // Each letter row gets one twenty-eighth of the screen height by integer division; 1920 px
        // gives rows of 68 px.
        int height = getWindowManager().getDefaultDisplay().getHeight();
        for (int i = 0; i < city.length; i++) {
            CityLetterBean model = new CityLetterBean();
            model.setLetterName(city[i]);
            model.setHeight(height / 28);
            letterList.add(model);
        }
    }

    private void initAdapter() {
        // Restores the header, index and grouped list that initSelectAdapter hid.
        apsmSelectCityTopLl.setVisibility(View.VISIBLE);
        recyclerViewLetter.setVisibility(View.VISIBLE);
        recyclerView2.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);

        keys.clear();
        // Position advances by each group's size, so with groups of 3 and 2 cities the keys land
        // at 0 and 3.
        int position = 0;
        for (int i = 0; i < mModel.getData().getCity_list().size(); i++) {
            keys.put(position, mModel.getData().getCity_list().get(i).getKey());
            position += mModel.getData().getCity_list().get(i).getValue().size();
        }

        // Headers here are 30dp; the old decoration is removed before this one is added.
        FloatingItemDecoration decoration = new FloatingItemDecoration(ApsmSelectCityActivty.this, 0, 0, 0);
        decoration.setKeys(keys);
        decoration.setmTitleHeight((int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, this.getResources().getDisplayMetrics())));
        if (mDecoration != null) {
            recyclerView.removeItemDecoration(mDecoration);
        }
        mDecoration = decoration;
        recyclerView.addItemDecoration(decoration);

        LinearLayoutManager linearLayout = new LinearLayoutManager(this);
        linearLayout.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayout);
        recyclerView.setHasFixedSize(true);

        mAdapter = new BaseQuickAdapter<ItemsBean, BaseViewHolder>(R.layout.list_item_main2, listNew) {
            @Override
            protected void convert(BaseViewHolder helper, final ItemsBean model) {

                // The grouped list always hides apsmSelectCityItemRl, whereas the search list
                // hides it only on the last row.
                helper.getView(R.id.apsmSelectCityItemRl).setVisibility(View.GONE);
                // The click is registered on the child apsmSelectCityItemLl, so it arrives through
                // OnItemChildClickListener rather than an item click listener.
                helper.setText(R.id.text2, model.getCity_name_name()).addOnClickListener(R.id.apsmSelectCityItemLl);

            }

        };

        mAdapter.setEnableLoadMore(true);
        //第一次加载的时候动画
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Position indexes listNew, the list this adapter was built on.
                if (TextUtils.isEmpty(service_type)) {
                    Intent intent = new Intent();
                    intent.putExtra("region_id", listNew.get(position).getArea_code());
                    intent.putExtra("city", listNew.get(position).getCity_name_name());
                    // The caller receives result code 2 with region_id and city extras.
                    setResult(2, intent);
                    finish();
                } else {
                    // Coordinates are blanked so the request names the region only by the picked
                    // region_id.
                    paramsSecond.put("longitude", "");
                    paramsSecond.put("latitude", "");
                    paramsSecond.put("region_id", listNew.get(position).getArea_code());
                    paramsSecond.put("service_search", "");
                    presenter.getServiceList(paramsSecond);
                }
            }
        });

        recyclerView.setAdapter(mAdapter);
    }

    public void initSelectAdapter() {
        // Headers are dropped while searching; initAdapter recomputes keys when the grouped list
        // comes back.
        keys.clear();
        apsmSelectCityTopLl.setVisibility(View.GONE);
        recyclerViewLetter.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        recyclerView2.setVisibility(View.VISIBLE);

        LinearLayoutManager linearLayout = new LinearLayoutManager(this);
        linearLayout.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView2.setLayoutManager(linearLayout);
        recyclerView2.setHasFixedSize(true);
        mSelectAdapter = new BaseQuickAdapter<ItemsBean, BaseViewHolder>(R.layout.list_item_main2, listselect) {
            @Override
            protected void convert(BaseViewHolder helper, final ItemsBean model) {
                helper.setText(R.id.text2, model.getCity_name_name()).addOnClickListener(R.id.apsmSelectCityItemLl);

                // Only the final row of the matches hides apsmSelectCityItemRl.
                if (helper.getAdapterPosition() == mSelectAdapter.getData().size() - 1) {
                    helper.getView(R.id.apsmSelectCityItemRl).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.apsmSelectCityItemRl).setVisibility(View.VISIBLE);
                }
            }

        };
        mSelectAdapter.setEnableLoadMore(true);
        mSelectAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mSelectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Same routing as the grouped list, but positions index listselect, so a pick from
                // the filtered rows maps to the right city.
                if (TextUtils.isEmpty(service_type)) {
                    Intent intent = new Intent();
                    intent.putExtra("region_id", listselect.get(position).getArea_code());
                    intent.putExtra("city", listselect.get(position).getCity_name_name());
                    setResult(2, intent);
                    finish();
                } else {
                    paramsSecond.put("longitude", "");
                    paramsSecond.put("latitude", "");
                    paramsSecond.put("region_id", listselect.get(position).getArea_code());
                    paramsSecond.put("service_search", "");
                    presenter.getServiceList(paramsSecond);
                }

            }
        });
        recyclerView2.setAdapter(mSelectAdapter);
    }

    public void initLetterAdapter() {
        recyclerViewLetter.setLayoutManager(new LinearLayoutManager(this));
        mLetterAdapter = new BaseQuickAdapter<CityLetterBean, BaseViewHolder>(R.layout.list_item_letter, letterList) {
            @Override
            protected void convert(final BaseViewHolder helper, CityLetterBean modle) {


                TextView item = helper.getView(R.id.text2);
                helper.setText(R.id.text2, modle.getLetterName());
                //设置高度
                ViewGroup.LayoutParams layoutParams = item.getLayoutParams();
                // Applies the height worked out in initLetterData, so the 22 rows fill a fixed
                // share of the screen.
                layoutParams.height = modle.getHeight();
                item.setLayoutParams(layoutParams);

                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Adds up the cities in every group before the tapped row, which gives the
                        // flat position of that group's first city; with groups of 3 and 2 before
                        // it, the third letter scrolls to 5. Row i of the index is paired with
                        // group i of city_list.
                        int getGroupId = 0;
                        for (int i = 0; i < helper.getLayoutPosition(); i++) {
                            for (int j = 0; j < mModel.getData().getCity_list().get(i).getValue().size(); j++) {
                                getGroupId++;
                            }
                        }
                        ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(getGroupId, 0);
                        ((LinearLayoutManager) recyclerView.getLayoutManager()).setStackFromEnd(true);
                    }

                });
            }

        };
        recyclerViewLetter.setAdapter(mLetterAdapter);

        // Load-more and the fade-in animation are switched on after the adapter is attached.
        mLetterAdapter.setEnableLoadMore(true);
        mLetterAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
    }


    /**
     * Handles the back button, delete icon, cancel text and current-city label.
     */
    @OnClick({R.id.apsTitleBackLl, R.id.ApsmSelectICityEdDeleteImageView, R.id.ApsmSelectICityCancelTv, R.id.apsmTheCurrentLocationCityTv})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.apsTitleBackLl) {
            finish();
        } else if (view.getId() == R.id.ApsmSelectICityEdDeleteImageView) {
            // Setting empty text fires afterTextChanged, which restores the grouped list.
            ApsmSelectICityEd.setText("");
        } else if (view.getId() == R.id.ApsmSelectICityCancelTv) {
            ApsmSelectICityEd.setText("");
        } else if (view.getId() == R.id.apsmTheCurrentLocationCityTv) {

            // Same two routes as a list pick, using region_id from getCityInfoSuccess and the
            // label's trimmed text.
            if (TextUtils.isEmpty(service_type)) {
                Intent intent = new Intent();
                intent.putExtra("region_id", region_id);
                intent.putExtra("city", apsmTheCurrentLocationCityTv.getText().toString().trim());
                setResult(2, intent);
                finish();
            } else {
                paramsSecond.put("longitude", "");
                paramsSecond.put("latitude", "");
                paramsSecond.put("region_id", region_id);
                paramsSecond.put("service_search", "");
                presenter.getServiceList(paramsSecond);
            }
        }
    }

}
