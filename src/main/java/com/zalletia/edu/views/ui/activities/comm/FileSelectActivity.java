/*
 * Lists the device's PDF and PPT files and, when a menu item is tapped, uploads the selected one
 * and registers it with the lesson. The flow runs through callbacks: the menu asks
 * UploadFilePresenter for an upload token, onUploadToken uploads the file with the upload manager,
 * onUploaded sends the stored key to the server, and the returned courseware list goes back as the
 * activity's result. lessonId comes from the starting intent and is only used at the last step.
 */
package com.zalletia.edu.views.ui.activities.comm;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;

import com.zalletia.edu.R;
import com.zalletia.edu.app.VoleApplication;
import com.zalletia.edu.model.entity.CoursewareBean;
import com.zalletia.edu.model.entity.FileBean;
import com.zalletia.edu.model.entity.base.Result;
import com.zalletia.edu.model.net.ApiFacade;
import com.zalletia.edu.model.network.ResultObserver;
import com.zalletia.edu.presenter.UploadFilePresenter;
import com.zalletia.edu.util.FileUtils;
import com.zalletia.edu.views.contract.DataView;
import com.zalletia.edu.views.ui.adapter.FileSelectAdapter;
import com.zalletia.edu.views.ui.base.BaseActivity;

import java.io.File;
import java.io.Serializable;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Description 选择本机的 PDF/PPT 课件，上传到七牛后登记到课堂，把新的课件列表返回 "courseWareSuccess"
 */
public class FileSelectActivity extends BaseActivity implements DataView {

    /**
     * Holds both the found files and the selected position read when the upload starts.
     */
    private FileSelectAdapter adapter;
    private String lessonId;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_file_select;
    }

    @Override
    public String getTitleText() {
        return "选择课件";
    }

    @Override
    protected void initViews() {
        RecyclerView fileSelectRecycler = findViewById(R.id.fileSelectRecycler);
        fileSelectRecycler.setLayoutManager(new LinearLayoutManager(hostContext));
        fileSelectRecycler.addItemDecoration(new DividerItemDecoration(hostContext, DividerItemDecoration.VERTICAL));
        // Starts with no data; initData relies on this adapter and fills it.
        adapter = new FileSelectAdapter(R.layout.recycler_item_file_select, null);
        adapter.setEmptyView(createEmptyView("没有找到 PDF 或 PPT 文件"));
        fileSelectRecycler.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        lessonId = getExtra("lessonId");
        // One pattern per extension; the query result replaces the adapter's data.
        adapter.setNewData(FileUtils.queryFilesByPattern(hostContext, new String[]{"%.pdf", "%.ppt", "%.pptx"}));
    }

    @Override
    protected void initListeners() {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_complete, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The empty check is on the list; the file uploaded is whichever the adapter reports as
        // selected.
        if (adapter.getData().isEmpty()) {
            showToastOnUiThread("请选择要上传的文件");
            return true;
        }
        // The upload token arrives in onUploadToken
        new UploadFilePresenter(this).getQiNiuInfo();
        return true;
    }

    @Override
    public void onUploadToken(String token, String directory) {
        FileBean file = adapter.getItem(adapter.getSelectedPosition());
        showLoading("正在上传...");
        // The stored key joins directory and name, e.g. directory "docs" and file "a.pdf" give
        // "docs/a.pdf".
        VoleApplication.getUploadManager().put(file.getPath(),
                directory + File.separator + file.getName(),
                token,
                (key, info, response) -> {
                    if (info.isOK()) {
                        // The key the upload reports is the one registered, not the one built
                        // above.
                        onUploaded(key);
                    } else {
                        // On failure onFinish is called and a toast shown, and the activity stays
                        // open for another try.
                        onFinish();
                        showToastOnUiThread("文件上传失败");
                    }
                }, null);
    }

    /**
     * The uploaded file's key: registers it as courseware of the lesson.
     */
    @Override
    public void onUploaded(String key) {
        ApiFacade.INSTANCE.uploadCoursewareApi(lessonId, key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Result.Data<List<CoursewareBean>>>(this) {
                    @Override
                    public void onSuccess(Result.Data<List<CoursewareBean>> result) {
                        Intent resultIntent = new Intent();
                        // putExtra needs a Serializable here, so the returned list must be one at
                        // runtime or the cast throws.
                        resultIntent.putExtra("courseWareSuccess", (Serializable) result.getDatas());
                        setResult(RESULT_OK, resultIntent);
                        finish();
                    }
                });
    }
}
