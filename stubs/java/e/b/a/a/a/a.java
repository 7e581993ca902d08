// Stand-in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter: one layout per item, a list and an item click.
package e.b.a.a.a;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class a<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** OnItemClickListener */
    public interface OnItemClickListener {
        void onItemClick(a<?> adapter, View view, int position);
    }

    private final int layoutRes;
    private final List<T> data = new ArrayList<>();
    private OnItemClickListener listener;

    protected a(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    /** convert */
    protected abstract void convert(View itemView, T item);

    /** getItem */
    public T u(int position) {
        return data.get(position);
    }

    /** setList */
    public void H(List<T> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    /** setOnItemClickListener */
    public void L(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        return new RecyclerView.ViewHolder(view) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        convert(holder.itemView, data.get(position));
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(this, v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
