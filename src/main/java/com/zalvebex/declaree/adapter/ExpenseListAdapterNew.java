/*
 * Binds a list of expenses to RecyclerView rows. Each row shows the description, the amount in the
 * expense's own currency, an optional amount in the settings currency, the date, a sync marker, a
 * draft label, a report-status colour and a type icon chosen from the highest violation type. The
 * legacy-mode setting picks the row layout and decides whether a status text or a report colour is
 * shown. With mode 1 a row tap toggles its checkbox, updates the selection list and the static
 * running amount, and tells the hosting Context, which must implement CheckBoxListener. Otherwise
 * a tap passes the row position to the item click listener. The trip flag decides whether
 * selection is tracked by expense hash or by local id.
 */
package com.zalvebex.declaree.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalvebex.declaree.R;
import com.zalvebex.declaree.interfaces.OnRecyclerItemClickListener;
import com.zalvebex.declaree.pojo.Expense;
import com.zalvebex.declaree.pojo.Settings;
import com.zalvebex.declaree.pojo.Violations;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.DateUtil;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.Utils;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;

public class ExpenseListAdapterNew extends RecyclerView.Adapter<ExpenseListAdapterNew.ViewHolder> {
	private String TAG = this.getClass().getSimpleName();
	private Context context;
	private ArrayList<Expense> expenseArrayList;
	private int mode;
	/**
	 * When true, the next selectAll() call clears the selection; each call flips it.
	 */
	private boolean selectAll = true;
	/**
	 * Used only when not in trip mode; selectedHash is used only in trip mode.
	 */
	private List<Long> selectedId;
	private List<String> selectedHash;
	/**
	 * Static, so it is shared by every instance of this adapter. toggleSelection adds or subtracts
	 * each toggled expense amount, and nothing here resets it.
	 */
	public static double amount;
	private NumberFormat numberFormat;
	private boolean mTrip;
	/**
	 * Read once at construction; ViewHolder uses it to decide whether to look up tv_state.
	 */
	private final Settings settings;
	private CheckBoxListener checkBoxListener;
	private OnRecyclerItemClickListener onRecyclerItemClickListener;

	/**
	 * Selection lists are fresh copies, so toggles here never change the caller's list. In trip
	 * mode every expense in the list starts selected by hash and the passed ids are ignored;
	 * otherwise the passed ids, if not null, start selected.
	 */
	public ExpenseListAdapterNew(Context context,
								 ArrayList<Expense> list,
								 int mode, List<Long> selectedId, boolean isTrip,
								 OnRecyclerItemClickListener listener) {
		this.context = context;
		expenseArrayList = list;
		this.selectedId = new ArrayList<>();
		this.selectedHash = new ArrayList<>();

		//when user is adding expense, send a list of local ids of selected expenses, if exists,
		//to show those as checked.
		if(!isTrip) {
			if (selectedId != null) {
				this.selectedId.addAll(selectedId);
			}
		}else{
			for(Expense expense: list){
				this.selectedHash.add(expense.getHash());
			}
		}

		this.mode = mode;
		this.mTrip = isTrip;

		NumberFormat nf = NumberFormat.getNumberInstance(Helper.getLocale(context));
		nf.setMinimumFractionDigits(2);
		nf.setMaximumFractionDigits(2);

		// Mode 1 requires the Context to implement CheckBoxListener, or this cast throws
		// ClassCastException.
		if(mode == 1){
			checkBoxListener = (CheckBoxListener)context;
		}

		onRecyclerItemClickListener = listener;

		numberFormat = Utils.getNumberFormat(context);
		settings = Helper.getSettings(context);
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Legacy mode is read again each time a row is created; both layouts must hold the view
		// ids that ViewHolder looks up.
		View view = isLegacyMode()? LayoutInflater.from(parent.getContext()).inflate(
				R.layout.item_add_expense_legacy_mode, parent, false):
				LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_expenses, parent, false);

		return new ViewHolder(view);
	}

	/**
	 * Gives false when there are no settings or the lookup throws.
	 */
	private boolean isLegacyMode() {
		try {
			if ((Helper.getSettings(context) != null) && Helper.getSettings(context).isLegacy_mode()) {
				return true;
			} else {
				return false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}


	@Override
	public int getItemCount() {
		return expenseArrayList.size();
	}

	@Override
	public void onBindViewHolder(final ViewHolder viewHolder, final int position) {

		// A position past the end of the list leaves the row unbound.
		if(expenseArrayList.size()>position) {

			final Expense expense = expenseArrayList.get(position);

			if (TextUtils.isEmpty(expense.getDescription())) {
				viewHolder.tv_title.setText(context.getString(R.string.no_description));
			} else {
				viewHolder.tv_title.setText(expense.getDescription());
			}

			Currency cur = null;

			// A null or unknown currency code throws here; the fallback also rewrites the expense
			// itself to EUR, so later reads of it see EUR.
			try {
				cur = Currency.getInstance(expense.getCurrency());
			} catch (Exception e) {
				cur = Currency.getInstance("EUR");
				expense.setCurrency("EUR");
				e.printStackTrace();
			}

			String currencySymbolS;

			if (cur == null || cur.getSymbol() == null) {
				try {
					currencySymbolS = Currency.getInstance("EUR").getSymbol();
				} catch (Exception e) {
					currencySymbolS = "2131755539";
					e.printStackTrace();
				}
			} else {
				try {
					currencySymbolS = cur.getSymbol() + "";
				} catch (Exception e) {
					currencySymbolS = "2131755539";
					e.printStackTrace();
				}
			}

			double baseAmountToBeShown;

			// Prefers value, then amount, else 0; for example, value 0 and amount 12.5 give 12.5.
			if (expense.getValue() != 0) {
				baseAmountToBeShown = expense.getValue();
			} else {
				if (expense.getAmount() != 0) {
					baseAmountToBeShown = expense.getAmount();
				} else {
					baseAmountToBeShown = 0;
				}
			}


			// The settings currency symbol, a space, then the base amount in the shared number
			// format.
			final String baseCurrencyText = Currency.getInstance(Helper.getSettings(context).getCurrency()).getSymbol() +
					" " + numberFormat.format(baseAmountToBeShown);

			if (!Helper.getSettings(context).isLegacy_mode()) {
				try {

					// The base line is hidden when the expense symbol matches the settings
					// currency symbol. It is also hidden when amount equals value as boxed values.
					// In the matching-symbol case its text is left as it was.
					if (currencySymbolS.equals(Currency.getInstance(Helper.getSettings(context).getCurrency()).getSymbol())) {
						viewHolder.tv_amount_base.setVisibility(View.GONE);
					} else {
						if (expense.getAmount().equals(expense.getValue())) {
							viewHolder.tv_amount_base.setVisibility(View.GONE);
						} else {
							viewHolder.tv_amount_base.setVisibility(View.VISIBLE);
						}

						try {
							viewHolder.tv_amount_base.setText(baseCurrencyText);
						} catch (Exception ignored) {
						}
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			final String amountText = numberFormat.format(expense.getAmount());
			// The main amount always uses the expense's own currency symbol, even after the EUR
			// fallback.
			viewHolder.tv_amount.setText(String.format("%s %s", cur.getSymbol(), amountText));


			// The date is cleared explicitly when it is empty or cannot be formatted, so a
			// recycled row never keeps an older date.
			if (!TextUtils.isEmpty(expense.getExpense_date())) {
				String date = DateUtil.formatToDisplayDate(expense.getExpense_date());
				if (date != null) {
					try {
						viewHolder.tv_date.setText(date);
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					viewHolder.tv_date.setText("");
				}
			} else {
				viewHolder.tv_date.setText("");
			}


			// should be visible for pull flag = 0 and 2
			if (expense.getPull_flag() == 0 || expense.getPull_flag() == 2) {
				viewHolder.img_sync.setVisibility(View.VISIBLE);
			} else {
				viewHolder.img_sync.setVisibility(View.GONE);
			}

			// tv_state is looked up only in legacy mode, matching this check.
			if (Helper.getSettings(context).isLegacy_mode()) {
				viewHolder.tv_state.setText(Constants.getExpenseStatus(context, expense.getStatus()));
			}

			// Checked state is rebuilt from the selection lists on every bind because rows are
			// recycled.
			if (!mTrip) {
				if (selectedId.contains(expense.getExpenseLocalId())) {
					viewHolder.ck_select.setChecked(true);
				} else {
					viewHolder.ck_select.setChecked(false);
				}
			}else {

				// In trip mode each bind also reports the row's state to the listener, so it is
				// told again whenever a row scrolls into view.
				if(selectedHash == null || selectedHash.size() == 0){
					viewHolder.ck_select.setChecked(false);
				}else{
					if(selectedHash.contains(expense.getHash())){
						viewHolder.ck_select.setChecked(true);
						checkBoxListener.onCheckBoxSelect(true, expense.getHash());
					}else{
						viewHolder.ck_select.setChecked(false);
						checkBoxListener.onCheckBoxSelect(false, expense.getHash());
					}
				}
			}


			// The checkbox itself is not clickable; taps go through mll_select to toggleSelection,
			// which keeps the list and the checkbox in step.
			if (mode == 1) {
				viewHolder.ck_select.setVisibility(View.VISIBLE);
				viewHolder.ck_select.setClickable(false);
				try {
					if (Utils.isObjNotNull(viewHolder.mll_select)) {
						viewHolder.mll_select.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								toggleSelection(viewHolder, expense);
							}
						});
					}
				} catch (NullPointerException ne) {
					ne.printStackTrace();
				}

				viewHolder.tv_reportStatus.setVisibility(View.GONE);

			} else {

				//onItemClickAction
				viewHolder.mll_select.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						onRecyclerItemClickListener.onItemClick(position);
					}
				});


				if (!Helper.getSettings(context).isLegacy_mode()) {
					// A colour is set only when a report is attached and the local report id is
					// non-zero. States 0 to 5 each map to a colour and any other state gives
					// white. With no report, a local report id of -1 still shows the open colour.
					if (expense.getReport() != null && (expense.getLocalReportId() !=0)) {
						int state = expense.getReport().getState();
						switch (state) {
							case 0:
								viewHolder.tv_reportStatus.setBackgroundColor(context.getResources().getColor(R.color.report_open));
								break;

							case 1:
								viewHolder.tv_reportStatus.setBackgroundColor(context.getResources().getColor(R.color.report_submitted));
								break;

							case 2:
								viewHolder.tv_reportStatus.setBackgroundColor(context.getResources().getColor(R.color.report_rejected));
								break;

							case 3:
								viewHolder.tv_reportStatus.setBackgroundColor(context.getResources().getColor(R.color.report_processed));
								break;

							case 4:
								viewHolder.tv_reportStatus.setBackgroundColor(context.getResources().getColor(R.color.report_closed));
								break;

							case 5:
								viewHolder.tv_reportStatus.setBackgroundColor(context.getResources().getColor(R.color.report_approved));
								break;

							default:
								viewHolder.tv_reportStatus.setBackgroundColor(context.getResources().getColor(R.color.white));
								break;
						}
					} else {

						if (expense.getLocalReportId() == -1) {
							viewHolder.tv_reportStatus.setBackgroundColor(context.getResources().getColor(R.color.report_open));
						} else {
							viewHolder.tv_reportStatus.setBackgroundColor(context.getResources().getColor(R.color.white));
						}
					}
				}
			}


			// Only draft expenses show the concept label; all other statuses hide it.
			if (expense.getStatus() == Constants.ExpenseStatusDraft) {
				viewHolder.tv_concept.setVisibility(View.VISIBLE);
				viewHolder.tv_concept.setText(R.string.Draft);
			} else {
				viewHolder.tv_concept.setVisibility(View.GONE);
			}

			// Type 2 uses the compensation icon, 1 the car icon, and 0 the company icon when the
			// payment method type is 1 or more, else the expense icon. With violations, a Utils
			// helper picks the icon from the highest violation type. Any other type leaves the
			// icon from the row's last bind.
			switch (expense.getType()) {
				case 2:
					if (expense.getViolations() != null) {
						if (expense.getViolations().size() > 0) {
							int typeValue = getMax(expense.getViolations());
							Utils.setImageRourceCompensation(viewHolder.img_expensesType, typeValue);
						} else {
							Glide.with(context).load(R.drawable.icon_compensation)
									.into(viewHolder.img_expensesType);
						}
					} else {
						Glide.with(context).load(R.drawable.icon_compensation)
								.into(viewHolder.img_expensesType);
					}
					break;

				case 1:
					if (expense.getViolations() != null) {
						if (expense.getViolations().size() > 0) {
							int typeValue = getMax(expense.getViolations());
							Utils.setImageRourceCar(viewHolder.img_expensesType, typeValue);
						} else {
							Glide.with(context).load(R.drawable.icon_car)
									.into(viewHolder.img_expensesType);
						}
					} else {
						Glide.with(context).load(R.drawable.icon_car)
								.into(viewHolder.img_expensesType);
					}
					break;
				case 0:
					if (expense.getPayment_method() != null && (expense.getPayment_method().getType() >= 1)) {
						if (expense.getViolations() != null && expense.getViolations().size() > 0) {
							int typeValue = getMax(expense.getViolations());
							Utils.setImageRourceCompany(viewHolder.img_expensesType, typeValue);
						} else {
							Glide.with(context).load(R.drawable.icon_company)
									.into(viewHolder.img_expensesType);
						}
					} else {
						if (expense.getViolations() != null) {
							if (expense.getViolations().size() > 0) {
								int typeValue = getMax(expense.getViolations());
								Utils.setImageRourceExpense(viewHolder.img_expensesType, typeValue);
							} else {
								Glide.with(context).load(R.drawable.icon_expense)
										.into(viewHolder.img_expensesType);
							}
						} else {
							Glide.with(context).load(R.drawable.icon_expense)
									.into(viewHolder.img_expensesType);
						}
					}
					break;
			}
		}
	}

	/**
	 * Works only on hashes and reports each hash to the listener; selectedId and amount are not
	 * touched. For example, in trip mode with all rows preselected, the first call clears them all
	 * and a second call selects them all again. notifyDataSetChanged rebinds every row so the
	 * checkboxes follow.
	 */
	public void selectAll() {

		if (selectAll) {
			selectedHash.clear();
			for (Expense e : expenseArrayList) {
				checkBoxListener.onCheckBoxSelect(false, e.getHash());
			}

		} else {
			selectedHash.clear();
			for (Expense e : expenseArrayList) {
				selectedHash.add(e.getHash());
				checkBoxListener.onCheckBoxSelect(true, e.getHash());
			}
		}

		selectAll = !selectAll;
		notifyDataSetChanged();
	}

	/**
	 * The checkbox's current state decides the direction. Checked means the expense amount is
	 * subtracted and the key removed; unchecked means it is added and the key stored once, with no
	 * duplicates. The listener then gets the new state, with the hash in trip mode or the local id
	 * otherwise.
	 */
	private void toggleSelection(ViewHolder viewHolder, Expense expense) {

		if (viewHolder.ck_select.isChecked()) {
			amount = amount - expense.getAmount();
			if (mTrip) {
				selectedHash.remove(expense.getHash());
			} else {
				selectedId.remove(expense.getExpenseLocalId());
			}
			viewHolder.ck_select.setChecked(false);
		} else {
			amount = amount + expense.getAmount();
			if (mTrip) {
				if (!selectedHash.contains(expense.getHash())) {
					selectedHash.add(expense.getHash());
				}
			} else {
				if (!selectedId.contains(expense.getExpenseLocalId())) {
					selectedId.add(expense.getExpenseLocalId());
				}
			}
			viewHolder.ck_select.setChecked(true);
		}
		if (!mTrip) {
			checkBoxListener.onCheckBoxSelect(viewHolder.ck_select.isChecked(), expense.getExpenseLocalId());
		} else {
			checkBoxListener.onCheckBoxSelect(viewHolder.ck_select.isChecked(), expense.getHash());
		}
	}

	/**
	 * For example, violation types 1, 3 and 2 give 3; an empty list, or one with no type above 0,
	 * gives 0.
	 */
	private int getMax(ArrayList<Violations> list){
		int max = 0;
		for(Violations violations: list){
			if(max< violations.getType()){
				max = violations.getType();
			}
		}
		return max;
	}

	/**
	 * Fades the view from 30% to full opacity over one second.
	 */
	private void setFadeAnimation(View viewToAnimate) {
		AlphaAnimation anim = new AlphaAnimation(0.3f, 1.0f);
		anim.setDuration(1000);
		viewToAnimate.startAnimation(anim);
	}

	/**
	 * Grows the view from half to full height around its centre over 600 ms; the width stays the
	 * same.
	 */
	private void setScaleAnimation(View viewToAnimate) {
		ScaleAnimation anim = new ScaleAnimation(1.0f, 1.0f, 0.5f, 1.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		anim.setDuration(600);
		viewToAnimate.startAnimation(anim);
	}

	private void setAnimation(Context context, View viewToAnimate) {
		viewToAnimate.startAnimation(AnimationUtils.loadAnimation(context, R.anim.recycler_animation));
	}

	/**
	 * Views are looked up once per holder; tv_state stays null unless legacy mode was set at
	 * construction.
	 */
	public class ViewHolder extends RecyclerView.ViewHolder {

		TextView tv_title;
		TextView tv_date;
		TextView tv_amount;
		TextView tv_amount_base;
		TextView tv_reportStatus;
		ImageView img_expensesType;
		ImageView img_sync;
		CheckBox ck_select;
		TextView tv_concept;
		LinearLayout mll_select;
		TextView tv_state;

		public ViewHolder(View v) {
			super(v);
			tv_title = (TextView) v.findViewById(R.id.tv_title);
			tv_date = (TextView) v.findViewById(R.id.tv_date);
			tv_amount = (TextView) v.findViewById(R.id.tv_amount);
			tv_amount_base = (TextView) v.findViewById(R.id.tv_amount_base);
			tv_reportStatus = (TextView) v.findViewById(R.id.tv_report_status);
			img_expensesType = (ImageView) v.findViewById(R.id.img_expensesType);
			img_sync = (ImageView) v.findViewById(R.id.img_notSynced);
			ck_select = (CheckBox) v.findViewById(R.id.ck_select);
			tv_concept = (TextView) v.findViewById(R.id.concept_view);
			// If the cast fails, mll_select stays null; the mode-1 bind path checks for that
			// before adding its click listener.
			try {
				mll_select = (LinearLayout) v.findViewById(R.id.ll_select);
			}catch(Exception e){
				e.printStackTrace();
			}

			if (settings != null && settings.isLegacy_mode()) {
				tv_state = (TextView) v.findViewById(R.id.tv_state);
			}
		}
	}

	/**
	 * Two overloads: the local id form is used outside trip mode and the hash form in trip mode.
	 */
	public interface CheckBoxListener {
		void onCheckBoxSelect(boolean isChecked, long expenseId);
		void onCheckBoxSelect(boolean isChecked, String expenseHash);
	}
}
