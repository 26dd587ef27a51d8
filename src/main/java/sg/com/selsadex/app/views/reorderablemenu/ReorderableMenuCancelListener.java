/*
 * Connects an Android dialog cancel to the reorderable menu use case: when the dialog is
 * cancelled, the held Compose state is passed to updateEditableState with the flag true.
 */
package sg.com.selsadex.app.views.reorderablemenu;

import android.content.DialogInterface;

import androidx.compose.runtime.MutableState;

public final class ReorderableMenuCancelListener implements DialogInterface.OnCancelListener {
    public final ReorderableMenuUseCase useCase;
    public final MutableState editableState$delegate;

    public ReorderableMenuCancelListener(ReorderableMenuUseCase reorderableMenuUseCase, MutableState mutableState) {
        this.useCase = reorderableMenuUseCase;
        this.editableState$delegate = mutableState;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        this.useCase.updateEditableState(this.editableState$delegate, true);
    }
}
