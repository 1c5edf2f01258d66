package unnamed;

import androidx.recyclerview.widget.RecyclerView;

@Metadata(a = {1, 1, 15}, b = "\0\u0018\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0010\u0002\n\0\b&\u0018\u00002\u00020\u0001B\u0015\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0005J\b\u0010\t\u001a\u00020\nH&R\u0014\u0010\u0004\u001a\u00020\u0003X\u0094\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0006\u0010\u0007R\u0014\u0010\u0002\u001a\u00020\u0003X\u0094\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\b\u0010\u0007\u00a8\u0006\u000b", c = {"Lcom/obvetix/readyto/ui/adapters/contacts/AdapterSearchBridge;",
        "", "requesterList", "Landroidx/recyclerview/widget/RecyclerView;", "executorList",
        "(Landroidx/recyclerview/widget/RecyclerView;Landroidx/recyclerview/widget/RecyclerView;)V", "getExecutorList",
        "()Landroidx/recyclerview/widget/RecyclerView;", "getRequesterList", "build", "", "app_prodRelease"})
public abstract class AdapterSearchBridge
{
    private final RecyclerView requesterList;
    private final RecyclerView executorList;

    public AdapterSearchBridge(RecyclerView requesterList, RecyclerView executorList)
    {
        Intrinsics.b(requesterList, "requesterList");
        Intrinsics.b(executorList, "executorList");
        this.requesterList = requesterList;
        this.executorList = executorList;
    }
}
