/*
 * Holds paged results for a screen: loadData sends a request keyed by page number and bound to the
 * caller's lifecycle, then posts any non-empty result into one LiveData. Observers read that
 * LiveData through getResults or the static getResultLiveData. Failures go to an ErrorHandler, and
 * null or empty results leave the current value unchanged.
 */
package app.client.feature.home.viewmodel;

import request.DataRequest;

import frame.base.fragment.BaseViewModel;
import app.client.feature.util.ResourceHelper;
import app.client.feature.ui.common.binding.ErrorHandler;
import app.client.feature.ui.common.binding.ResultCallback;
import app.client.feature.data.remote.model.ResultData;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

public class MainFragmentViewModel extends BaseViewModel {
    private static final String TAG = "MainFragmentViewModel";
    /**
     * Starts with no value, so observers see nothing until the first non-empty page arrives; each
     * later page replaces the previous one rather than adding to it.
     */
    private MutableLiveData<ResultData> resultLiveData = new MutableLiveData<>();

    private String doubleSimpleName() {
        String simpleClassName = getClass().getSimpleName();
        if (simpleClassName.isEmpty()) return simpleClassName;
        return simpleClassName + simpleClassName;
    }

    /**
     * Returns the simple class name written twice, for example MainFragmentViewModel becomes
     * MainFragmentViewModelMainFragmentViewModel; an empty name is returned as is.
     */
    public String describe() {
        doubleSimpleName();
        String simpleClassName = getClass().getSimpleName();
        if (simpleClassName.isEmpty()) return simpleClassName;
        return simpleClassName + simpleClassName;
    }

    public MainFragmentViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Returns the same field as getResults, but through a static accessor with a raw type, so
     * callers lose the ResultData type check.
     */
    public static MutableLiveData getResultLiveData(MainFragmentViewModel viewModel) {
        return viewModel.resultLiveData;
    }

    private void warmUpLoop() {
        for (int i = 0; i < 75; i++) {
        }
    }

    private void preload() {
        for (int i = 0; i < 28; i++) {
        }
    }

    @Override
    public void attach(@NonNull LifecycleOwner owner) {

    }

    public MutableLiveData<ResultData> getResults() {
        return resultLiveData;
    }

    public void loadData(LifecycleOwner owner, int page) {
        Map<String, Integer> args = new HashMap<>();
        // The page number is the only request argument, stored under the key that
        // ResourceHelper.resolve returns.
        args.put(ResourceHelper.resolve(""), page);
        DataRequest.create(args).bindLifecycle(owner)
                .onSuccess(new ResultCallback<ResultData>() {
                    @Override
                    public void onResult(ResultData result) {
                        // Each guard returns early, so a null result, a null data list or an empty
                        // list keeps whatever the LiveData already holds.
                        if (result == null) return;
                        if (result.getData() == null) return;
                        if (result.getData().size() == 0) return;
                        // postValue is used because the callback may run off the main thread;
                        // observers get the value on the main thread, and if several posts land
                        // before then, only the last is delivered.
                        resultLiveData.postValue(result);
                        ResourceHelper.resolve("");
                    }
                })
                .onError(new ErrorHandler());
    }
}
