/*
 * Lets a student choose a school, then a department, then a class from three server lists, and
 * submits the chosen ids. initViews fetches the schools; choosing a school in the first picker
 * fetches that school's departments, and choosing a department fetches its classes, each fetch
 * building the next picker from parallel bean and name lists. The select flags and the three ids
 * are shared state: a new choice at a higher level clears the ids and pickers below it. A row
 * click opens its picker only once that picker's list has loaded and the levels above have been
 * chosen. A successful submit opens the main screen and closes this one.
 */
package com.example.ldb.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.example.ldb.MainActivity;
import com.example.ldb.R;
import com.example.ldb.api.ACacheUtils;
import com.example.ldb.api.RetrofitHelper;
import com.example.ldb.login.bean.ClassInfoBean;
import com.example.ldb.login.bean.DeptMentBean;
import com.example.ldb.my.bean.DeptInfoBean;
import com.liss.baselibrary.base.RxBaseActivity;
import com.liss.baselibrary.widget.swipeBack.CustomToolBar;
import com.ruffian.library.RTextView;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ImproveImformationActivity extends RxBaseActivity {

    @BindView(R.id.login_tool_bar)
    CustomToolBar loginToolBar;
    @BindView(R.id.tv_slefinfo_school)
    TextView tvSlefinfoSchool;
    @BindView(R.id.tv_self_school_show)
    TextView tvSelfSchoolShow;
    @BindView(R.id.rv_self_info_name)
    RelativeLayout rvSelfInfoName;
    @BindView(R.id.tv_slefinfoyuanxi)
    TextView tvSlefinfoyuanxi;
    @BindView(R.id.tv_self_yuanxi_show)
    TextView tvSelfYuanxiShow;
    @BindView(R.id.rv_self_info_yuanxi)
    RelativeLayout rvSelfInfoYuanxi;
    @BindView(R.id.tv_slefinfoclass)
    TextView tvSlefinfoclass;
    @BindView(R.id.tv_self_class_show)
    TextView tvSelfClassShow;
    @BindView(R.id.rv_self_info_class)
    RelativeLayout rvSelfInfoClass;
    @BindView(R.id.rtv_submitInfo)
    RTextView rtvSubmitInfo;

    /**
     * Each picker stays null until its list arrives; the department and class pickers are set back
     * to null whenever a level above them is chosen again, so a list that belongs to the previous
     * choice cannot be opened.
     */
    private OptionsPickerView pvNoLinkOptions, pvNoLinkOptions1, pvNoLinkOptions2;
    /**
     * These bean lists run parallel to the name lists below; a picker shows only names, and the
     * chosen name is mapped back to its id by searching the matching bean list.
     */
    private ArrayList<DeptInfoBean.DataBean> options1Items = new ArrayList<>();
    private ArrayList<DeptMentBean.DataBean> options2Items = new ArrayList<>();
    private ArrayList<ClassInfoBean.DataBean> options3Items = new ArrayList<>();
    private ArrayList<String> schools=new ArrayList<>();
    private ArrayList<String> depts=new ArrayList<>();
    private ArrayList<String> classs=new ArrayList<>();
    /**
     * These flags gate the department and class rows in onViewClicked; isselectschool is never
     * cleared once set, while isselectdept is cleared by each new school choice.
     */
    private boolean isselectschool=false,isselectdept=false;
    /**
     * 0 means "not chosen"; the submit click needs nonzero department and class ids, and both fall
     * back to 0 when the school is chosen again.
     */
    private int selectSchoolId=0,selectDeptId=0,selectClassId=0;
    @Override
    public void initViews(Bundle savedInstanceState) {
        getSchoolInfomation();
    }
    private void  getSchoolInfomation(){
        // Every request sends the token cached in ACacheUtils; bindToLifecycle ties the
        // subscription to this activity, the call runs on the io scheduler and the result is
        // handled on the main thread because it touches views.
        RetrofitHelper.getService().getDeptInfoList(ACacheUtils.getInstance().getToken())
                .compose( this.bindToLifecycle())
                .subscribeOn( Schedulers.io() )
                .observeOn( AndroidSchedulers.mainThread() )
                .subscribe( s -> {
                    options1Items = (ArrayList<DeptInfoBean.DataBean>) s.getData();
                    // This method runs only from initViews, so schools is filled once and needs no
                    // clearing, unlike depts and classs.
                    for ( DeptInfoBean.DataBean dataBean:s.getData()  ) {
                        schools.add(dataBean.getName());
                    }
                    // The picker is built only here, so tapping the school row before the list
                    // arrives does nothing (see the null check in onViewClicked).
                    initNoLinkOptionsPicker(schools);

                }, e -> {
                    e.printStackTrace();
                    // On failure no picker is built, and the school row stays inert until the
                    // screen is opened again.
                    ToastUtils.showShort("获取学校失败，请重试");
                } );

    }
    private void getDeptBySchoolId(int schoolId) {
        RetrofitHelper.getService().getdeptIdBySchool(ACacheUtils.getInstance().getToken(),schoolId)
                .compose(bindToLifecycle())
                .subscribeOn( Schedulers.io() )
                .observeOn( AndroidSchedulers.mainThread() )
                .subscribe(s->{
                      // Replacing the beans keeps the name lookup in the department picker matched
                      // to the current school's departments.
                      options2Items = (ArrayList<DeptMentBean.DataBean>) s.getData();
                    // drop the departments of a previously selected school
                    depts.clear();
                    for ( DeptMentBean.DataBean dataBean:s.getData()  ) {
                        depts.add(dataBean.getName());
                    }
                    // This new picker takes the place of the one set to null when the school was
                    // chosen.
                    initNoLinkOptionsPicker1(depts);
                },e -> {
                    e.printStackTrace();
                    ToastUtils.showShort("获取院系失败，请重试");
                });
    }
    private void  getclassBydeptId(int deptId){
        RetrofitHelper.getService().getClasBydeptId(ACacheUtils.getInstance().getToken(),deptId)
                .compose(this.bindToLifecycle())
                .subscribeOn( Schedulers.io() )
                .observeOn( AndroidSchedulers.mainThread() )
                .subscribe(s->{
                    // Replaced together with the names so the class picker's lookup sees only this
                    // department's classes.
                    options3Items = (ArrayList<ClassInfoBean.DataBean>) s.getData();
                    // drop the classes of a previously selected department
                    classs.clear();
                    for ( ClassInfoBean.DataBean classBean:s.getData()  ) {
                        classs.add(classBean.getName());
                    }
                    initNoLinkOptionsPicker2();
                },e -> {
                    e.printStackTrace();
                    ToastUtils.showShort("获取班级失败，请重试");
                });
    }
    @Override
    public int getLayoutId() {
        return R.layout.layout_improve_imformation;
    }
    /**
     * The selection handler maps the picked name back to a bean by string equality. If two schools
     * share a name, a department fetch starts for each of them and selectSchoolId keeps the id of
     * the last match. With no match, no fetch starts and the department picker stays null.
     */
    private void initNoLinkOptionsPicker(ArrayList<String> schoolsv) {//不联动的学校选择
        pvNoLinkOptions = new OptionsPickerBuilder( this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = schoolsv.get( options1 );
                // Black text marks the row as chosen.
                tvSelfSchoolShow.setTextColor(getColor(R.color.black));
                tvSelfSchoolShow.setText(schoolsv.get( options1 ));
                isselectschool=true;
                // the department and class of an earlier school no longer hold
                isselectdept=false;
                // Resetting both ids makes the submit check fail until a department and a class of
                // the new school are picked.
                selectDeptId=0;
                selectClassId=0;
                // Setting these pickers to null stops the old school's lists from opening while
                // the new department list is loading.
                pvNoLinkOptions1=null;
                pvNoLinkOptions2=null;
                for(DeptInfoBean.DataBean bean:options1Items){
                    if(bean.getName().equals(schoolsv.get(options1))){
                        // The fetch is asynchronous; the department picker appears only when it
                        // returns, and selectSchoolId is set at once.
                        getDeptBySchoolId(bean.getDeptId());
                        selectSchoolId=bean.getDeptId();
                    }
                }

            }
        } ).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {

            }
        } )
                .setItemVisibleCount(5)
                .build();

        // Passing null for the second and third columns gives a single-column picker.
        pvNoLinkOptions.setNPicker(schoolsv, null, null);//不联动
    }

    /**
     * The handler displays from the depts field but looks up by the deptsv parameter; both are the
     * same list because the only caller passes depts.
     */
    private void initNoLinkOptionsPicker1(ArrayList<String>deptsv) {//不联动的院系选择
        pvNoLinkOptions1 = new OptionsPickerBuilder( this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The same text is shown as a toast after the lookup.
                String tx ="depts:"+ depts.get( options1 );
                tvSelfYuanxiShow.setTextColor(getColor(R.color.black));
                tvSelfYuanxiShow.setText( depts.get( options1 ));
                isselectdept=true;
                // the class of an earlier department no longer holds
                selectClassId=0;
                pvNoLinkOptions2=null;
                for(DeptMentBean.DataBean bean:options2Items){
                    if(bean.getName().equals(deptsv.get(options1))){
                        // Starts the class fetch for this department; as with schools, a duplicate
                        // name starts one fetch per match and the last id wins.
                        getclassBydeptId(bean.getDepartmentId());
                        selectDeptId=bean.getDepartmentId();
                    }
                }
                Toast.makeText( ImproveImformationActivity.this, tx, Toast.LENGTH_SHORT ).show();
            }
        } ).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {

            }
        } )
                .setItemVisibleCount(5)
                .build();

        pvNoLinkOptions1.setNPicker(deptsv, null, null);//不联动
    }

    /**
     * Reads the classs field directly; picking a class only records its id and starts no further
     * request.
     */
    private void initNoLinkOptionsPicker2() {//不联动的班级选择
        pvNoLinkOptions2 = new OptionsPickerBuilder( this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx  ="classs:"+ classs.get( options1 );
                tvSelfClassShow.setTextColor(getColor(R.color.black));
                tvSelfClassShow.setText( classs.get( options1 ));
                for(ClassInfoBean.DataBean classBean:options3Items){
                    if(classBean.getName().equals(classs.get(options1))){

                        // If no bean name matches, selectClassId keeps its earlier value.
                        selectClassId=classBean.getClassId();
                    }
                }
                Toast.makeText( ImproveImformationActivity.this, tx, Toast.LENGTH_SHORT ).show();
            }
        } ).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {

            }
        } )
                .setItemVisibleCount(5)
                .build();

        pvNoLinkOptions2.setNPicker(classs, null, null);//不联动
    }

    /**
     * One handler serves the three selection rows and the submit button, switching on the clicked
     * view's id.
     */
    @OnClick({R.id.rv_self_info_name, R.id.rv_self_info_yuanxi, R.id.rv_self_info_class, R.id.rtv_submitInfo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rv_self_info_name:
                // each picker exists once its list has arrived
                if (pvNoLinkOptions != null) pvNoLinkOptions.show();
                break;
            case R.id.rv_self_info_yuanxi:
                // The department picker needs a chosen school; if the school was chosen but its
                // department list has not arrived, the click does nothing.
                if(!isselectschool){
                    ToastUtils.showLong("请先选择学校");
                    return;
                }
                if (pvNoLinkOptions1 != null) pvNoLinkOptions1.show();

                break;
            case R.id.rv_self_info_class:
                // Both higher levels must be chosen before the class picker can open.
                if(!isselectschool||!isselectdept){
                    ToastUtils.showLong("请先选择学校和院系");
                    return;
                }
                if (pvNoLinkOptions2 != null) pvNoLinkOptions2.show();
                break;
            case R.id.rtv_submitInfo:
                // Submission needs nonzero class and department ids, which hold only after the
                // department and class pickers have been used since the last school choice.
                if(selectClassId!=0&&selectDeptId!=0&&selectClassId!=0){
                    postImproveInformation();
                }else{
                    ToastUtils. showLong("请选择有效的班级信息");
                }

                break;
        }
    }

    /**
     * Sends the school, department and class ids with the cached token. Only a true isData result
     * shows the success toast and moves to the main screen; a false result shows nothing, and
     * errors are only printed.
     */
    private void postImproveInformation() {
         RetrofitHelper.getService().ImproveInformation(ACacheUtils.getInstance().getToken(),selectSchoolId,selectDeptId,selectClassId)
                 .compose(bindToLifecycle())
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(s->{
                     if(s.isData()){
                         ToastUtils.showLong("上传成功！");
                         // finish() runs before startActivity, so leaving the main screen does not
                         // return here.
                         finish();
                         startActivity(new Intent(ImproveImformationActivity.this,MainActivity.class));
                     }

                 }, Throwable::printStackTrace);
    }
}
