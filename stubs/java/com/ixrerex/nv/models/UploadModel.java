// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
package com.ixrerex.nv.models;

import com.ixrerex.core.data.document.ScanSide;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

public class UploadModel implements Serializable {
    private final LinkedHashMap<ScanSide, NVScanPartModel> parts = new LinkedHashMap<>();
    private final LinkedHashMap<ScanSide, Boolean> scanned = new LinkedHashMap<>();

    public void add(NVScanPartModel part) {
        parts.put(part.getSideToScan(), part);
        scanned.put(part.getSideToScan(), false);
    }

    public NVScanPartModel getActivePart() {
        for (Map.Entry<ScanSide, Boolean> entry : scanned.entrySet()) {
            if (!entry.getValue()) {
                return parts.get(entry.getKey());
            }
        }
        return null;
    }

    public void replace(ScanSide side, NVScanPartModel part) {
        parts.put(side, part);
        scanned.put(side, true);
    }

    public boolean allPartsScanned() {
        return !scanned.containsValue(false);
    }
}
