/*
 * Shows the launch layout for two seconds, then opens the login screen and closes itself.
 */
package com.example.ldb.login;

import android.content.Intent;
import android.os.Bundle;

import com.example.ldb.R;
import com.liss.baselibrary.base.RxBaseActivity;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;

public class LauchActivity extends RxBaseActivity {

    @Override
    public void initViews(Bundle savedInstanceState) {
        countDown();
    }

    private void  countDown(){
        // The timer emits once and then completes, so the move to the login screen happens in
        // onCompleted; onError and onNext are left empty.
        Observable.timer( 2, TimeUnit.SECONDS ).subscribe( new Observer<Long>() {
            @Override
            public void onCompleted() {
                startActivity( new Intent(LauchActivity.this, LoginActivity.class) );
                finish();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Long aLong) {

            }
        } );
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_lauch;
    }
}
