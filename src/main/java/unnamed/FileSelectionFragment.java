package unnamed;

import android.content.Context;

import java.io.File;

/**
 * Base for fragments that hand camera and file handling to their host activity.
 */
public abstract class FileSelectionFragment extends BaseFragment {

    protected FileSelectionListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener stays null when the host does not implement the interface, so subclasses
        // must check it.
        if (context instanceof FileSelectionListener) {
            this.listener = (FileSelectionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped on detach so the fragment stops referring to the activity.
        this.listener = null;
    }

    public interface FileSelectionListener {

        File getCurrentFile();

        boolean isCameraReady();

        boolean isFlashAvailable();

        void setFlashEnabled(boolean isOn);

        void onCaptureStarted();

        void onCaptureCancelled();

        void onCaptureFinished();

        void onSave();

        void onDiscard();

        void onRetake();

        void onFileSelected(File file);

        File getOutputFile();

        File getTempFile();

        File getThumbnailFile();
    }
}
