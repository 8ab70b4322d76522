/*
 * Forwards each page request to one CreditDetailModel together with the current view. attachView
 * swaps that view for later loads only.
 */
package presenter;

import com.gardenor.course.magic.model.CreditDetailModel;
import com.gardenor.course.magic.view.CreditDetailView;

/**
 * 学豆明细：按页向 CreditDetailModel 取数据，结果交给绑定的 CreditDetailView
 */
public class TreasureRecordPresenter {

    private CreditDetailView mView;
    private final CreditDetailModel mModel = new CreditDetailModel();

    public TreasureRecordPresenter(CreditDetailView view) {
        mView = view;
    }

    public void attachView(CreditDetailView view) {
        mView = view;
    }

    public void loadRecords(int page) {
        // The model receives the view directly, so results go to the view that was attached when
        // this call was made.
        mModel.loadCreditDetail(mView, page);
    }
}
