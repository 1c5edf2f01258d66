package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u0013\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0002*\u0001\0\b\n\u0018\u00002\u00020\u0001J\u0010\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0003H\u0016\u00a8\u0006\u0005", d2 = {"com/obvetix/readyto/ui/adapters/EmailShareAdapter$createSpanSizeLookup$1",
        "Landroidx/recyclerview/widget/GridLayoutManager$SpanSizeLookup;", "getSpanSize", "", "position",
        "app_prodRelease"})
public final class SpanSizeLookupImpl extends GridLayoutManager.SpanSizeLookup
{
    final EmailShareAdapter adapter;

    @Override
    public final int getSpanSize(int position)
    {
        return ((EmailItem) EmailShareAdapter.getItems(adapter).get(position)).spanSize;
    }

    SpanSizeLookupImpl(EmailShareAdapter adapter)
    {
        this.adapter = adapter;
    }

}
