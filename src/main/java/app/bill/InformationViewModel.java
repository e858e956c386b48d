/*
 * Each piece is a Flow the screen collects: a StateFlow for the latest saved information and for
 * the cards, and a plain Flow for the merged list. Deleting a card is a direct call rather than a
 * BillIntent.
 */
package app.bill;

import java.util.List;

import details.ListEntry;

import ir.mimelin.android.data.database.repository.debitcard.DebitCard;
import ir.mimelin.android.data.model.api.information.InformationData;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

/** The view model of the saved-information screens: the saved items and the device's cards. */
public interface InformationViewModel extends BillViewModel {
  StateFlow<InformationData> getInformationDataFlow();

  StateFlow<List<DebitCard>> getDebitCardsFlow();

  /** The saved items and the cards as one list of entries. */
  Flow<List<ListEntry>> getDataFlow();

  /** Deletes a card saved on this device. */
  void deleteCardInfo(String id);
}
