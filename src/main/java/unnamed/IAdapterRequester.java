package unnamed;

@Metadata(a = {1, 1, 15}, b = "\0\n\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\bf\u0018\u00002\u00020\u0001\u00a8\u0006\u0002", c = {"Lcom/obvetix/readyto/ui/adapters/contacts/IAdapterRequester;",
        "", "app_prodRelease"})
public interface IAdapterRequester
{
}
