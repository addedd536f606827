/*
 * Shows a paged list of news items for one news class and lets the user filter it with a search
 * box. The class key sent to the server comes from the "classKey" intent extra, and the label
 * shown comes from "classValue". Pull-to-refresh, the search key and a MessageEvent with code
 * 1123081 all clear mNewsList, reset to page 1 and call getAllNewsInfo; load-more asks for the
 * next page instead. getAllNewsInfo appends the parsed rows to mNewsList, which the NewsAdapter
 * displays, and closes whichever indicator the shared mUpOrDown flag picks. Tapping a row opens
 * WeexWeb3Activity with that row's fields, and getAllNewsClass fills the adapter's header list
 * with a horizontal grid of news classes.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.other.BindEventBus;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.takeaway.takeawayadapter.NewClassAdapter;
import com.telrovex.app.takeaway.takeawayadapter.NewsAdapter;
import com.telrovex.app.takeaway.takeawaymodel.MessageEvent;
import com.telrovex.app.takeaway.takeawaymodel.NewClassType;
import com.telrovex.app.takeaway.takeawaymodel.News;
import com.telrovex.app.util.UrlUtil;
import com.telrovex.app.view.ClassicsHeaderDefault;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.Nullable;

@BindEventBus
public class NewsClassActivity extends BaseActivity {


  /**
   * These fields are not private because NewsClassActivity_ViewBinding, in the same package,
   * assigns them directly from the layout.
   */
  @BindView(R.id.rv_news_list) RecyclerView mRvList;
  @BindView(R.id.srl_news_refresh) SmartRefreshLayout mSrlRefresh;
  @BindView(R.id.tv_title) TextView mTvTitle;

  /**
   * mNewsList is handed to the adapter once in initData and is never reassigned, so every change
   * mutates it in place and is followed by notifyDataSetChanged.
   */
  private NewsAdapter mNewsAdapter;
  private ArrayList<News> mNewsList;
  /**
   * True when the pending request came from pull-to-refresh, search or the refresh event, false
   * when it came from load-more. setRefreshOrLoadmoreState uses it to pick which indicator to
   * close, so overlapping requests share this one flag.
   */
  private boolean mUpOrDown;
  /**
   * Page number sent as "start", counting from 1. It is reset to 1 on refresh, on search and on
   * the refresh event, and raised by one before each load-more and lowered again if that load-more
   * fails.
   */
  private int mPageNumber = 1;
  @BindView(R.id.searchNew) EditText searchNew;
  @BindView(R.id.typeName) TextView typeName;



@Override
protected int initView() {
  return R.layout.activity_news;
}

/**
 * The adapter and list must exist before the first getAllNewsInfo call, because its callback
 * appends to mNewsList and notifies mNewsAdapter.
 */
@Override
protected void initData(Bundle savedInstanceState) {
  //设置刷新头部
  mSrlRefresh.setRefreshHeader(new ClassicsHeaderDefault(this));
  //设置加载更多底部
  mSrlRefresh.setRefreshFooter(new ClassicsFooter(this));
  //设置标题
  mTvTitle.setText("送贝商学院");

  // Screen width in pixels, stored in width; it is read only when getAllNewsClass builds
  // NewClassAdapter.
  WindowManager manager=this.getWindowManager();
  DisplayMetrics outMetrics=new DisplayMetrics();
  manager.getDefaultDisplay().getMetrics(outMetrics);
   width=outMetrics.widthPixels;

  //初始化列表数据
  mNewsList = new ArrayList<>();
  mNewsAdapter = new NewsAdapter(R.layout.item_news_detail, mNewsList,this);
  mRvList.setLayoutManager(new LinearLayoutManager(this));
  mRvList.setAdapter(mNewsAdapter);
  typeName.setText(getIntent().getStringExtra("classValue"));
  // mPageNumber is still 1 here, so the first request fetches page 1 with whatever the search box
  // holds at start.
  getAllNewsInfo(mPageNumber);

}

  /**
   * Only code 1123081 acts, and it repeats the onRefresh steps. mUpOrDown is set to true, so the
   * answer calls finishRefresh even though no pull started.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventBusCome(MessageEvent event) {
    if (event.getCode() == 1123081){
      mUpOrDown = true;
      mPageNumber = 1;
      // Clearing before the request stops the new page-1 rows from being appended after the old
      // ones; the size check skips a needless notify on an empty list.
      if (mNewsList.size() > 0){
        mNewsList.clear();
        mNewsAdapter.notifyDataSetChanged();
      }
      getAllNewsInfo(mPageNumber);
    }
  }

private int width;

@Override
protected void initEvent() {
  /**
   * 下拉刷新、上拉加载
   */
  mSrlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    mUpOrDown = true;
    mPageNumber = 1;
    if (mNewsList.size() > 0){
      mNewsList.clear();
      mNewsAdapter.notifyDataSetChanged();
    }
    getAllNewsInfo(mPageNumber);
  }

  @Override
  public void onLoadMore(RefreshLayout refreshLayout) {
    mUpOrDown = false;
    // Pre-increment, so the page is advanced before the request. After page 1 has loaded,
    // load-more asks for page 2. A failed load-more rolls it back, so the page is asked again.
    getAllNewsInfo(++mPageNumber);
  }
});
  //点击ITEM事件
  mNewsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
      startActivity(new Intent(NewsClassActivity.this, WeexWeb3Activity.class)
              .putExtra("url", mNewsList.get(position).getContent())
              .putExtra("title",mNewsList.get(position).getTitle())
              .putExtra("showtitle","1")
              .putExtra("state",mNewsList.get(position).getState())
              .putExtra("id",mNewsList.get(position).getNewsId())
              .putExtra("likeState",mNewsList.get(position).getLikeState())
              .putExtra("titleImage",mNewsList.get(position).getTitleImage())
              .putExtra("likenumber",mNewsList.get(position).getLikeNumber())
              .putExtra("showType", 1));

    }
  });

  //搜索回调回来以后进行查询
  searchNew.setOnEditorActionListener(new TextView.OnEditorActionListener() {
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
      // Only the keyboard's search action reloads. The keyword is not passed along here:
      // getAllNewsInfo reads searchNew itself, so the current text is sent. Returning false leaves
      // the action unconsumed.
      if (actionId == EditorInfo.IME_ACTION_SEARCH) {//点击搜索按钮
        mUpOrDown = true;
        mPageNumber = 1;
        mNewsList.clear();
        mNewsAdapter.notifyDataSetChanged();
        getAllNewsInfo(mPageNumber);
      }
      return false;
    }
  });
}


@OnClick(R.id.iv_activity_actionbar_left)
  @Nullable
  public void clickView(View view){
    finish();
}

  /**
   * 查询所有的新闻
   * @param pageNumber 第几页
   */
  protected void getAllNewsInfo(int pageNumber) {
  // Asks for 10 rows of page pageNumber. The class key falls back to 0 when the extra is absent,
  // and a blank search box sends an empty keyword. Requests are tagged with this activity so they
  // can be cancelled by tag.
  OkGo.<JSONObject>get(UrlUtil.getQueryAllNewsInfoURL())
          .tag(this)
          .params("start", pageNumber)
          .params("pageSize", 10)
          .params("newsClassKey", getIntent().getLongExtra("classKey",0))
          .params("keywords", searchNew.getText().toString().trim())
          .execute(new JsonObjectCallback(this) {
            @Override public void onSuccess(Response<JSONObject> response) {
              JSONObject body = response.body();
              // Rows are appended only for code 200. The indicator is closed as successful before
              // the rows are parsed; any other code closes it as failed, like onError.
              if (body.getInteger("code") == 200){
                //数据加载完成隐藏刷新或者加载挂件
                setRefreshOrLoadmoreState(mUpOrDown, true);

                //服务器连接成功后的操作
                body = JSON.parseObject(body.getString("data"));
                // When the server reports no next page, the footer is disabled and load-more stops
                // firing until a later answer enables it again.
                mSrlRefresh.setEnableLoadMore(body.getBoolean("nextPage")); //是否还有下一页数据

                try {
                  // Each element is turned back into text and parsed as a News, and every row is
                  // marked item type 1. Rows go to the end of the list, so page 2 follows page 1.
                  JSONArray result = JSON.parseArray(body.getString("result"));
                  for (Object o : result) {
                    News mNew = JSON.parseObject(o.toString(), News.class);
                    mNew.setItemType(1);
                    mNewsList.add(mNew);
                  }
                  mNewsAdapter.notifyDataSetChanged();
                } catch (Exception e){

                }
              } else {
                setRefreshOrLoadmoreState(mUpOrDown, false);
                // The mPageNumber > 1 guard keeps the page from dropping below 1. For example, a
                // load-more that raised the page from 1 to 2 and then failed lowers it back to 1,
                // so the next load-more asks for 2 again.
                if (!mUpOrDown && mPageNumber > 1) {
                  mPageNumber--;
                }
              }
              // On the success path body now points to the parsed data object, so that object is
              // the one cleared.
              body.clear();
            }

            // On a network error the indicator is closed in its failed state and a failed
            // load-more's page is rolled back.
            @Override public void onError(Response<JSONObject> response) {
              super.onError(response);
              //数据加载完成隐藏刷新或者加载挂件
              setRefreshOrLoadmoreState(mUpOrDown, false);
              if (!mUpOrDown && mPageNumber > 1) {
                mPageNumber--;
              }
            }
          });
  }

  /**
   * true closes the pull-to-refresh header and false closes the load-more footer; successOrFailure
   * tells the layout which finished state to show.
   */
  private void setRefreshOrLoadmoreState(boolean upOrDown, boolean successOrFailure) {
  if (upOrDown){  //刷新
    mSrlRefresh.finishRefresh(successOrFailure);
  } else {        //加载更多
    mSrlRefresh.finishLoadMore(successOrFailure);
  }
}

  private NewClassAdapter  mNewClassAdapter;
  private ArrayList<NewClassType> mNewClassTypes = new ArrayList<>();
  //获取所有的新闻分类
  protected void getAllNewsClass(){
    // Requests up to 20 news classes from page 1. On code 200 it replaces the whole class list,
    // builds a new NewClassAdapter and installs it in the header list that NewsAdapter exposes.
    OkGo.<JSONObject>get(UrlUtil.getNewClass())
            .tag(this)
            .params("start", 1)
            .params("pageSize", 20)
            .execute(new JsonObjectCallback(this) {
              @Override public void onSuccess(Response<JSONObject> response) {
                JSONObject  body = response.body();
                Log.e("测试分类",body.toString());
                if (body.getInteger("code") == 200){
                  //服务器连接成功后的操作
                  body = JSON.parseObject(body.getString("data"));
                  JSONArray  result = JSON.parseArray(body.getString("result"));
                  // A reload from page 1 asks again, so the classes of the last answer are dropped.
                  mNewClassTypes.clear();
                 // A null result leaves the class list empty, but the adapter is still installed.
                 if (result!=null) {
                   for (Object o : result) {
                     NewClassType  NewClassTypeItem = JSON.parseObject(o.toString(), NewClassType.class);
                     mNewClassTypes.add(NewClassTypeItem);
                   }
                 }
                  mNewClassAdapter = new NewClassAdapter(R.layout.item_new_class,mNewClassTypes, width);
                  // Two rows that scroll sideways.
                  mNewsAdapter.getHeadderList().setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL));
                  mNewsAdapter.getHeadderList().setAdapter(mNewClassAdapter);
                  mNewsAdapter.getHeadderList().addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                      super.onScrollStateChanged(recyclerView, newState);
                      if (recyclerView.getScrollState() == 0) {
                      }
                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                      super.onScrolled(recyclerView, dx, dy);
                      Log.e("测试滑动",""+dx);
                      // Any rightward scroll (dx > 0) hides getMytap and shows getMytap2. A
                      // leftward or zero dx does the reverse.
                      if (dx > 0){
                        mNewsAdapter.getMytap().setVisibility(View.GONE);
                        mNewsAdapter.getMytap2().setVisibility(View.VISIBLE);
                      }else{
                        mNewsAdapter.getMytap().setVisibility(View.VISIBLE);
                        mNewsAdapter.getMytap2().setVisibility(View.GONE);
                      }

                    }
                  });
                }
                body.clear();
              }

            @Override public void onError(Response<JSONObject> response) {
              super.onError(response);
            }
          });
}

}
