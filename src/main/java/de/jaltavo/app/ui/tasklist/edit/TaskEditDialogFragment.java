/*
 * Shows an alert dialog for editing one task's title. newInstance stores the task id in the
 * arguments; onCreateDialog inflates the binding, asks the view model to load that task and wires
 * the confirm button to saveTask, while the cancel button only closes the dialog. The view model
 * can also ask for a save and dismiss by setting dialog result 1, which reaches this fragment as a
 * property change.
 */
package de.jaltavo.app.ui.tasklist.edit;

import android.app.Dialog;
import android.databinding.Observable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;

import de.jaltavo.app.PBApplication;
import de.jaltavo.app.R;
import de.jaltavo.app.databinding.TaskEditDialogFragmentBinding;
import de.jaltavo.app.ui.BaseMvvmDialogFragment;

public class TaskEditDialogFragment extends BaseMvvmDialogFragment<TaskEditViewModel> {

    public TaskEditDialogFragment() {
        // Dependencies are injected from the application graph as soon as the fragment is
        // constructed, which also covers the no-argument constructor Android uses when it
        // recreates fragments.
        PBApplication.getInstance().getGraph().inject(this);
    }

    public static TaskEditDialogFragment newInstance(long taskId) {
        TaskEditDialogFragment dialog = new TaskEditDialogFragment();

        Bundle bundle = new Bundle();
        bundle.putLong("PARAM_TASK_ID", taskId);
        dialog.setArguments(bundle);

        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Bundle arguments = getArguments();

        if (arguments != null && getActivity() != null) {
            TaskEditDialogFragmentBinding binding = TaskEditDialogFragmentBinding.inflate(getActivity().getLayoutInflater(), null, false);

            TaskEditViewModel viewModel = getViewModel();
            viewModel.loadTask(arguments.getLong("PARAM_TASK_ID"));
            binding.setViewModel(viewModel);

            return new AlertDialog.Builder(getActivity())
                    .setView(binding.getRoot())
                    .setPositiveButton(R.string.shoppinglist_edit_box_btn_confirm, (dialog, which) -> getViewModel().saveTask())
                    .setNegativeButton(R.string.shoppinglist_edit_box_btn_cancel, null)
                    .create();

        } else {
            throw new IllegalStateException("Could not create dialog");
        }
    }

    @Override
    protected void onPropertyChanged(final Observable sender, final int propertyId) {
        // 124 is the property id that setDialogResult notifies. A result of 1, set by
        // requestDismiss, saves and closes the dialog. The result is reset to 0 in every case, so
        // a later notification is not mistaken for another request.
        if(propertyId == 124) {
            if (getViewModel().getObservable().getDialogResult() == 1) {
                getViewModel().saveTask();
                dismiss();
            }
            getViewModel().getObservable().resetDialogResult();
        }
    }
}
