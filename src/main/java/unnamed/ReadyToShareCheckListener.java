/*
 * Keeps the fragment's list of accepted terms in step with one document's switch and updates the
 * continue button to match. The document is looked up in the fragment's terms by its document
 * name; when no entry matches, the switch change is ignored.
 */
package unnamed;

import android.widget.CompoundButton;

import com.obvetix.readyto.commons.Utils;
import com.obvetix.uikit.controls.widgets.CustomButton;

import kotlin.jvm.internal.Intrinsics;

final class ReadyToShareCheckListener implements CompoundButton.OnCheckedChangeListener {
    final ShareRegistrationAcceptDocumentsFragment fragment;
    final TermsDocument document;

    ReadyToShareCheckListener(ShareRegistrationAcceptDocumentsFragment shareRegistrationAcceptDocumentsFragment, TermsDocument termsDocument) {
        this.fragment = shareRegistrationAcceptDocumentsFragment;
        this.document = termsDocument;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        AcceptedTermsDto termsDto = Utils.findItemByKey(this.document != null ? this.document.getDocumentName() : null, this.fragment.terms);
        if (termsDto != null) {
            // A fresh entry is built on every toggle, so finding or removing an earlier one
            // depends on how AcceptedTermsDto defines equality.
            AcceptedTermsDto acceptedTermsDto = new AcceptedTermsDto();
            acceptedTermsDto.type = "readyToShare";
            acceptedTermsDto.documentId = termsDto.documentId;
            if (isChecked) {
                // Checking first keeps the same document from being added twice when the switch is
                // turned on again.
                if (!this.fragment.acceptedTerms.contains(acceptedTermsDto)) {
                    this.fragment.acceptedTerms.add(acceptedTermsDto);
                }
            } else {
                this.fragment.acceptedTerms.remove(acceptedTermsDto);
            }
            // continue is possible only once every document is accepted
            CustomButton continueButton = (CustomButton) this.fragment.findCachedView(AppResourceIds.Ids.buttonContinue);
            Intrinsics.checkExpressionValueIsNotNull(continueButton, "buttonContinue");
            // With three documents, the button turns on when the third switch is checked and turns
            // off again as soon as any switch is cleared.
            continueButton.setEnabled(this.fragment.acceptedTerms.size() == this.fragment.allDocuments.size());
        }
    }
}
