/*
 * Runs a community search screen. The keyboard's send or Enter key, any menu item, and each resume
 * with a non-empty keyword all call the presenter's searchCommunities. The presenter reads the
 * query back through getKeyword and returns results to showCommunityList, which replaces the
 * adapter's data. Tapping a result caches the chosen community as extras and opens either the join
 * screen or the detail screen, depending on its membership flag.
 */
package com.zalletia.edu.views.ui.activities.student;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import butterknife.BindView;

import com.zalletia.edu.R;
import com.zalletia.edu.model.entity.CommunityBean;
import com.zalletia.edu.model.network.ApiError;
import com.zalletia.edu.presenter.CommunityPresenter;
import com.zalletia.edu.views.community.CommunityListView;
import com.zalletia.edu.views.ui.activities.comm.community.CommunityDetailActivity;
import com.zalletia.edu.views.ui.adapter.SearchCommunityAdapter;
import com.zalletia.edu.views.ui.base.BaseActivity;

import java.util.List;

public class CommuitySearchActivity extends BaseActivity implements CommunityListView
{
    /**
     * Created in initListeners with this activity as its CommunityListView, so it calls back into
     * getKeyword, showCommunityList and onRequestFailed.
     */
    CommunityPresenter presenter;

    @BindView(R.id.toolbarWithEdit)
    Toolbar toolbarWithEdit;
    @BindView(R.id.titleEdit)
    EditText titleEdit;
    @BindView(R.id.recyclerCommunityList)
    RecyclerView recyclerCommunityList;

    SearchCommunityAdapter adapter;

    @Override
    protected void initViews() {
        setUpToolbar(toolbarWithEdit);
        titleEdit.setHint("输入老师ID、社群名称等");

        titleEdit.setOnEditorActionListener((v, actionId, event) -> {
            // The soft keyboard's action arrives with a null event, so the null check lets that
            // path rely on actionId alone.
            boolean isEnterPressed = event!=null && event.getKeyCode()== KeyEvent.KEYCODE_ENTER;
            if (actionId == EditorInfo.IME_ACTION_SEND||isEnterPressed)
                presenter.searchCommunities();
            // Returning false leaves the editor action unconsumed, so the system's default
            // handling still runs after the search starts.
            return false;
        });

        recyclerCommunityList.setLayoutManager(new LinearLayoutManager(hostContext));
        // The adapter starts with no data; each search result later replaces its list through
        // setNewData.
        adapter = new SearchCommunityAdapter(R.layout.recycler_item_search_community, null);
        recyclerCommunityList.setAdapter(adapter);
        adapter.setOnItemClickListener((helper, view, position) -> {
            CommunityBean community = (CommunityBean) helper.getItem(position);
            // Both extras are cached before openActivity because the next screen reads them:
            // JoinCommunityActivity takes "communityId" and "community" in its initData.
            cacheExtra("communityId", community.getCommId());
            cacheExtra("community", community);
            // 0: not a member yet, 1: already a member
            switch (community.getInCommunity()){
                case 0:
                    openActivity(JoinCommunityActivity.class);
                    break;
                case 1:
                    openActivity(CommunityDetailActivity.class);
                    break;
                // Any other membership value is ignored, so the tap opens nothing.
                default:
                    break;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A keyword that is empty after trimming skips the request, so coming back to the screen
        // with text in the box repeats the last search.
        if (!TextUtils.isEmpty(getKeyword())){
            presenter.searchCommunities();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search_txt, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every selected item starts a search whatever its id, before the base class handles the
        // item.
        presenter.searchCommunities();
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
        presenter = new CommunityPresenter(this);
    }

    @Override
    public void onRequestFailed(ApiError error) {
        // An error whose message equals "8012" gets its own long toast. Every other error goes to
        // the base class handler.
        if ("8012".equals(error.getMessage())){
            showLongToast("您输入的ID不存在");
        }
        else super.onRequestFailed(error);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_commuity_search;
    }

    @Override
    public boolean hasToolbar() {
        // The toolbar comes from this layout's toolbarWithEdit and is set up in initViews instead.
        return false;
    }

    @Override
    public String getKeyword() {
        // Trimmed, so "  abc " is sent as "abc", and a blank box counts as empty in onResume.
        return titleEdit.getText().toString().trim();
    }

    @Override
    public void showCommunityList(List<CommunityBean> communities) {
        adapter.setNewData(communities);
    }

}
