package app.bill;

import app.core.base.ResultListener;

import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.flow.StateFlow;

/** A view model that saves and deletes items of the user's saved information. */
public interface BillViewModel {
  /** Attaches the screen that gets loading and messages; intents are received from then on. */
  void attachView(ResultListener view);

  /** Where screens send their intents. */
  Channel<BillIntent> getIntentFlow();

  /** True once an edit is saved, false when it failed, null before. */
  StateFlow<Boolean> getEditStateFlow();

  /** True once a delete is done, false when it failed, null before. */
  StateFlow<Boolean> getDeleteStateFlow();

  /** Resets the delete state so that a later delete is reported again. */
  void refreshDeleteStateFlow();
}
