/*
 * Hands file-selection screens a link to their host: on attach the context becomes the listener
 * only if it implements FileSelectionListener, and on detach that link is cleared.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public abstract class FileSelectionFragment extends BaseFragment {

    /**
     * Null before attach, after detach, or when the host lacks the interface, so subclasses must
     * check it before each use.
     */
    protected FileSelectionListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FileSelectionListener) {
            this.listener = (FileSelectionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    /**
     * Four document slots each have a getter and a delete method, alongside the pending-file,
     * passport-mode and upload calls.
     */
    public interface FileSelectionListener {

        File getPassportFile();

        File getPersonalIdFrontFile();

        File getPersonalIdBackFile();

        File getBankDataFile();

        void deletePassportFile();

        void deletePersonalIdFrontFile();

        void deletePersonalIdBackFile();

        void deleteBankDataFile();

        void setPendingFile(File file);

        void clearPendingSelection();

        void setPassportMode(boolean passportMode);

        boolean isPassportMode();

        boolean isBankDataRequired();

        void submitUpload();
    }
}
