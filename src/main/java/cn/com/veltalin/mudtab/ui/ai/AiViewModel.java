/*
 * View model for the AI screen that holds the Application and AiRepository through BaseViewModel,
 * plus paging state starting at page 1 with 20 items per page.
 */
package cn.com.veltalin.mudtab.ui.ai;

import android.app.Application;

import androidx.annotation.NonNull;

import com.example.lib_common.base.BaseViewModel;

import repository.AiRepository;

public class AiViewModel extends BaseViewModel<AiRepository> {
    private int page = 1;
    private int pageSize = 20;

    public AiViewModel(@NonNull Application application, AiRepository aiRepository) {
        super(application, aiRepository);
    }

    public void loadData() {
    }
}
