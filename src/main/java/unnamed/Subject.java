package unnamed;

import androidx.lifecycle.MutableLiveData;

/** A value observers see change; AuthSession posts its authentication outcomes through these. */
public class Subject extends MutableLiveData<Object> {
}
