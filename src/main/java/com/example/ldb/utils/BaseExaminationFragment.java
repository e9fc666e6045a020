package com.example.ldb.utils;

import com.liss.baselibrary.base.RxLazyFragment;

/** Common type of the question pages of an exam. */
public abstract class BaseExaminationFragment extends RxLazyFragment {
}
