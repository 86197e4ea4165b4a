/*
 * Gives access to the Room-backed repository objects. One static database handle is opened the
 * first time a DeclareeRepo is built with a Context, and is handed to each repository object when
 * its getter is first called on a given DeclareeRepo instance. The process-wide instance from
 * getInstance is created without a Context and never opens the database itself, so a
 * DeclareeRepo(Context) must be constructed before any getter is used on it or on any other
 * instance. Each getter builds its repository once per DeclareeRepo object and then returns the
 * cached one, while the context and database are static and shared by all instances.
 */
package com.zalvebex.declaree.db_room;

import android.content.Context;

import com.zalvebex.declaree.db_room.repository.ActivityRepo;
import com.zalvebex.declaree.db_room.repository.AdvancesRepo;
import com.zalvebex.declaree.db_room.repository.AllowanceComponentRepo;
import com.zalvebex.declaree.db_room.repository.AllowanceRepo;
import com.zalvebex.declaree.db_room.repository.BillVatMappingRepo;
import com.zalvebex.declaree.db_room.repository.BillVatRepo;
import com.zalvebex.declaree.db_room.repository.CategoryRepo;
import com.zalvebex.declaree.db_room.repository.CompensationTypeRepo;
import com.zalvebex.declaree.db_room.repository.ComponentRepo;
import com.zalvebex.declaree.db_room.repository.CustomFieldOptionRepo;
import com.zalvebex.declaree.db_room.repository.CustomFieldRepo;
import com.zalvebex.declaree.db_room.repository.CustomFieldValueRepo;
import com.zalvebex.declaree.db_room.repository.EntryRepo;
import com.zalvebex.declaree.db_room.repository.ExpenseRepo;
import com.zalvebex.declaree.db_room.repository.GroupMappingRepo;
import com.zalvebex.declaree.db_room.repository.GroupRepo;
import com.zalvebex.declaree.db_room.repository.HolidayPeriodRepo;
import com.zalvebex.declaree.db_room.repository.HolidayRepo;
import com.zalvebex.declaree.db_room.repository.JourneyRepo;
import com.zalvebex.declaree.db_room.repository.LocationMappingRepo;
import com.zalvebex.declaree.db_room.repository.LocationRepo;
import com.zalvebex.declaree.db_room.repository.MileageRateRepo;
import com.zalvebex.declaree.db_room.repository.OrganizationRepo;
import com.zalvebex.declaree.db_room.repository.PaymentMethodRepo;
import com.zalvebex.declaree.db_room.repository.PlaceRepo;
import com.zalvebex.declaree.db_room.repository.ReportHistoryRepo;
import com.zalvebex.declaree.db_room.repository.ReportRepo;
import com.zalvebex.declaree.db_room.repository.ResourceMappingRepo;
import com.zalvebex.declaree.db_room.repository.ResourceRepo;
import com.zalvebex.declaree.db_room.repository.RowTableRepo;
import com.zalvebex.declaree.db_room.repository.SettingLocalRepo;
import com.zalvebex.declaree.db_room.repository.SettingRepo;
import com.zalvebex.declaree.db_room.repository.SettingsModuleRepo;
import com.zalvebex.declaree.db_room.repository.TagLevelRepo;
import com.zalvebex.declaree.db_room.repository.TagsRepo;
import com.zalvebex.declaree.db_room.repository.UserMappingUserRepo;
import com.zalvebex.declaree.db_room.repository.UserOrgMappingRepo;
import com.zalvebex.declaree.db_room.repository.UserRepo;
import com.zalvebex.declaree.db_room.repository.ValuesTableRepo;
import com.zalvebex.declaree.db_room.repository.VatRepo;
import com.zalvebex.declaree.db_room.repository.VatsMappingCategoryRepo;
import com.zalvebex.declaree.db_room.repository.ViolationMappingRepo;
import com.zalvebex.declaree.db_room.repository.ViolationRepo;

/**
 * Instances differ only in which repository objects they have cached. The database handle and
 * context are static, so two instances hand their repositories the same database.
 */
public class DeclareeRepo {

    /**
     * Overwritten by each call to the public constructor, so it holds the Context from the most
     * recent construction, while the database stays tied to the first Context that opened it.
     */
    public static Context mContext;
    /**
     * Created eagerly at class load with the private constructor, so it carries no Context and
     * relies on declareeDb having been set by a separate DeclareeRepo(Context) call.
     */
    private static DeclareeRepo declareeRepo = new DeclareeRepo();

    /**
     * Each repository field stays null until its getter first runs on this instance. None is ever
     * reset afterward, so a repository keeps the database reference it was given at that moment.
     */
    private JourneyRepo journeyRepo;
    private PlaceRepo placeRepo;
    private ResourceRepo resourceRepo;
    private AdvancesRepo advancesRepo;
    private ExpenseRepo expenseRepo;
    private TagsRepo tagsRepo;
    private UserRepo userRepo;
    private EntryRepo entryRepo;
    private ActivityRepo activityRepo;
    private AllowanceComponentRepo allowanceComponentRepo;
    private AllowanceRepo allowanceRepo;
    private BillVatRepo billVatRepo;
    private BillVatMappingRepo billVatMappingRepo;
    private CategoryRepo categoryRepo;
    private LocationRepo locationRepo;
    private PaymentMethodRepo paymentMethodRepo;
    private OrganizationRepo organizationRepo;
    private GroupRepo groupRepo;
    private SettingRepo settingRepo;
    private HolidayRepo holidayRepo;
    private TagLevelRepo tagLevelRepo;
    private CompensationTypeRepo compensationTypeRepo;
    private CustomFieldOptionRepo customFieldOptionRepo;
    private CustomFieldRepo customFieldRepo;
    private CustomFieldValueRepo customFieldValueRepo;
    private MileageRateRepo mileageRateRepo;
    private VatRepo vatRepo;
    private UserMappingUserRepo userMappingRepo;
    private UserOrgMappingRepo userOrgMappingRepo;
    private LocationMappingRepo locationMappingRepo;
    private SettingLocalRepo settingLocalRepo;
    private GroupMappingRepo groupMappingRepo;
    private VatsMappingCategoryRepo vatsMappingCategoryRepo;
    private HolidayPeriodRepo holidayPeriodRepo;
    private ReportRepo reportRepo;
    private ViolationRepo violationRepo;
    private ResourceMappingRepo resourceMappingRepo;
    private ComponentRepo componentRepo;
    private ValuesTableRepo valuesTableRepo;
    private RowTableRepo rowTableRepo;
    private ViolationMappingRepo violationMappingRepo;
    private ReportHistoryRepo reportHistoryRepo;
    private SettingsModuleRepo settingsModuleRepo;
    /**
     * Static, so it is shared by every instance, including the one from getInstance. It is set at
     * most once, by the first public constructor call, and is read afresh by each getter at the
     * moment it builds a repository.
     */
    private static DeclareeDatabase declareeDb;


    /**
     * Returns the instance built at class load. If the field were null, the replacement also comes
     * from the Context-less constructor, so it never opens the database either.
     */
    public static DeclareeRepo getInstance() {
        if (declareeRepo == null) {
            declareeRepo = new DeclareeRepo();
        }

        return declareeRepo;
    }

    /**
     * Leaves mContext and declareeDb untouched, which is why the shared instance depends on a
     * public constructor having run elsewhere.
     */
    private DeclareeRepo() {

    }

    /**
     * Saves the Context statically, then opens the database only if none is open yet. For example,
     * constructing with context A and later with context B leaves mContext as B but keeps the
     * database obtained through A. The object built here is separate from the getInstance one, so
     * its repositories are cached apart from the shared instance's.
     */
    public DeclareeRepo(Context context) {
        mContext = context;
        if (declareeDb == null) {
            // Because of the null check, later constructor calls never replace the handle, so
            // every repository created afterward, on any instance, shares this one database
            // object.
            declareeDb = DeclareeDatabase.getDatabase(mContext);
        }
    }

    /**
     * Gives direct access to the shared database handle. Both branches amount to returning the
     * field, so callers get null until a public constructor has run.
     */
    public static DeclareeDatabase getDatabase() {
        if(declareeDb!=null)
            return declareeDb;
        else
            return null;
    }

    /**
     * Typical getter. On the first call it builds the repository from whatever declareeDb holds
     * right now and stores it, and later calls return that same object. If this runs before any
     * DeclareeRepo(Context) exists, the repository is built with null and kept, because the cache
     * check looks at the repository field, not at the database.
     */
    public ViolationMappingRepo getViolationMappingRepo() {
        if (this.violationMappingRepo == null) {
            this.violationMappingRepo = new ViolationMappingRepo(declareeDb);
        }
        return violationMappingRepo;
    }

    /**
     * Nothing is built for repositories whose getters are never called. Each DeclareeRepo instance
     * keeps its own ExpenseRepo, so getInstance().getExpenseRepo() and new
     * DeclareeRepo(ctx).getExpenseRepo() return different objects over one database.
     */
    public ExpenseRepo getExpenseRepo() {
        if (this.expenseRepo == null) {
            this.expenseRepo = new ExpenseRepo(declareeDb);
        }
        return expenseRepo;
    }

    public ReportHistoryRepo getReportHistoryRepo() {
        if (this.reportHistoryRepo == null) {
            this.reportHistoryRepo = new ReportHistoryRepo(declareeDb);
        }
        return reportHistoryRepo;
    }

    public CustomFieldRepo getCustomFieldRepo() {
        if (this.customFieldRepo == null) {
            this.customFieldRepo = new CustomFieldRepo(declareeDb);
        }
        return customFieldRepo;
    }

    public JourneyRepo getJourneyRepo() {
        if (this.journeyRepo == null) {
            this.journeyRepo = new JourneyRepo(declareeDb);
        }
        return journeyRepo;
    }

    public PlaceRepo getPlaceRepo() {
        if (this.placeRepo == null) {
            this.placeRepo = new PlaceRepo(declareeDb);
        }
        return placeRepo;
    }

    public ResourceRepo getResourceRepo() {
        if (this.resourceRepo == null) {
            this.resourceRepo = new ResourceRepo(declareeDb);
        }
        return resourceRepo;
    }

    public AdvancesRepo getAdvancesRepo() {
        if (this.advancesRepo == null) {
            this.advancesRepo = new AdvancesRepo(declareeDb);
        }
        return advancesRepo;
    }

    public TagsRepo getTagsRepo() {
        if (this.tagsRepo == null) {
            this.tagsRepo = new TagsRepo(declareeDb);
        }
        return tagsRepo;
    }

    public UserRepo getUserRepo() {
        if (this.userRepo == null) {
            this.userRepo = new UserRepo(declareeDb);
        }
        return userRepo;
    }

    public ActivityRepo getActivityRepo() {
        if (this.activityRepo == null) {
            this.activityRepo = new ActivityRepo(declareeDb);
        }
        return activityRepo;
    }

    public AllowanceComponentRepo getAllowanceComponentRepo() {
        if (this.allowanceComponentRepo == null) {
            this.allowanceComponentRepo = new AllowanceComponentRepo(declareeDb);
        }
        return allowanceComponentRepo;
    }

    public AllowanceRepo getAllowanceRepo() {
        if (this.allowanceRepo == null) {
            this.allowanceRepo = new AllowanceRepo(declareeDb);
        }
        return allowanceRepo;
    }

    public BillVatRepo getBillVatRepo() {
        if (this.billVatRepo == null) {
            this.billVatRepo = new BillVatRepo(declareeDb);
        }
        return billVatRepo;
    }

    public BillVatMappingRepo getBillVatMappingRepo() {
        if (this.billVatMappingRepo == null) {
            this.billVatMappingRepo = new BillVatMappingRepo(declareeDb);
        }
        return billVatMappingRepo;
    }

    public CategoryRepo getCategoryRepo() {
        if (this.categoryRepo == null) {
            this.categoryRepo = new CategoryRepo(declareeDb);
        }
        return categoryRepo;
    }

    public LocationRepo getLocationRepo() {
        if (this.locationRepo == null) {
            this.locationRepo = new LocationRepo(declareeDb);
        }
        return locationRepo;
    }

    public PaymentMethodRepo getPaymentMethodRepo() {
        if (this.paymentMethodRepo == null) {
            this.paymentMethodRepo = new PaymentMethodRepo(declareeDb);
        }
        return paymentMethodRepo;
    }

    public OrganizationRepo getOrganizationRepo() {
        if (this.organizationRepo == null) {
            this.organizationRepo = new OrganizationRepo(declareeDb);
        }
        return organizationRepo;
    }

    public GroupRepo getGroupRepo() {
        if (this.groupRepo == null) {
            this.groupRepo = new GroupRepo(declareeDb);
        }
        return groupRepo;
    }

    /**
     * SettingRepo here and SettingsModuleRepo and SettingLocalRepo below are cached independently,
     * so obtaining one does not create the others.
     */
    public SettingRepo getSettingRepo() {
        if (this.settingRepo == null) {
            this.settingRepo = new SettingRepo(declareeDb);
        }
        return settingRepo;
    }

    public SettingsModuleRepo getSettingsModuleRepo() {
        if (this.settingsModuleRepo == null) {
            this.settingsModuleRepo = new SettingsModuleRepo(declareeDb);
        }
        return settingsModuleRepo;
    }

    public HolidayRepo getHolidayRepo() {
        if (this.holidayRepo == null) {
            this.holidayRepo = new HolidayRepo(declareeDb);
        }
        return holidayRepo;
    }

    public TagLevelRepo getTagLevelRepo() {
        if (this.tagLevelRepo == null) {
            this.tagLevelRepo = new TagLevelRepo(declareeDb);
        }
        return tagLevelRepo;
    }

    public CompensationTypeRepo getCompensationTypeRepo() {
        if (this.compensationTypeRepo == null) {
            this.compensationTypeRepo = new CompensationTypeRepo(declareeDb);
        }
        return compensationTypeRepo;
    }

    public CustomFieldOptionRepo getCustomFieldOptionRepo() {
        if (this.customFieldOptionRepo == null) {
            this.customFieldOptionRepo = new CustomFieldOptionRepo(declareeDb);
        }
        return customFieldOptionRepo;
    }

    public MileageRateRepo getMileageRateRepo() {
        if (this.mileageRateRepo == null) {
            this.mileageRateRepo = new MileageRateRepo(declareeDb);
        }
        return mileageRateRepo;
    }

    public VatRepo getVatRepo() {
        if (this.vatRepo == null) {
            this.vatRepo = new VatRepo(declareeDb);
        }
        return vatRepo;
    }

    /**
     * The field and getter are named userMappingRepo and getUserMappingRepo while the type is
     * UserMappingUserRepo, so callers reach that type through this shorter name.
     */
    public UserMappingUserRepo getUserMappingRepo() {
        if (this.userMappingRepo == null) {
            this.userMappingRepo = new UserMappingUserRepo(declareeDb);
        }
        return userMappingRepo;
    }

    public UserOrgMappingRepo getUserOrgMappingRepo() {
        if (this.userOrgMappingRepo == null) {
            this.userOrgMappingRepo = new UserOrgMappingRepo(declareeDb);
        }
        return userOrgMappingRepo;
    }

    public LocationMappingRepo getLocationMappingRepo() {
        if (this.locationMappingRepo == null) {
            this.locationMappingRepo = new LocationMappingRepo(declareeDb);
        }
        return locationMappingRepo;
    }

    public SettingLocalRepo getSettingLocalRepo() {
        if (this.settingLocalRepo == null) {
            this.settingLocalRepo = new SettingLocalRepo(declareeDb);
        }
        return settingLocalRepo;
    }

    public GroupMappingRepo getGroupMappingRepo() {
        if (this.groupMappingRepo == null) {
            this.groupMappingRepo = new GroupMappingRepo(declareeDb);
        }
        return groupMappingRepo;
    }

    public VatsMappingCategoryRepo getVatsMappingCategoryRepo() {
        if (this.vatsMappingCategoryRepo == null) {
            this.vatsMappingCategoryRepo = new VatsMappingCategoryRepo(declareeDb);
        }
        return vatsMappingCategoryRepo;
    }

    public HolidayPeriodRepo getHolidayPeriodRepo() {
        if (this.holidayPeriodRepo == null) {
            this.holidayPeriodRepo = new HolidayPeriodRepo(declareeDb);
        }
        return holidayPeriodRepo;
    }

    public ReportRepo getReportRepo() {
        if (this.reportRepo == null) {
            this.reportRepo = new ReportRepo(declareeDb);
        }
        return reportRepo;
    }

    public ViolationRepo getViolationRepo() {
        if (this.violationRepo == null) {
            this.violationRepo = new ViolationRepo(declareeDb);
        }
        return violationRepo;
    }

    public CustomFieldValueRepo getCustomFieldValueRepo() {
        if (this.customFieldValueRepo == null) {
            this.customFieldValueRepo = new CustomFieldValueRepo(declareeDb);
        }
        return customFieldValueRepo;
    }

    public RowTableRepo getRowTableRepo() {
        if (this.rowTableRepo == null) {
            this.rowTableRepo = new RowTableRepo(declareeDb);
        }
        return rowTableRepo;

    }

    /**
     * EntryRepo is declared near the top of the field list but fetched here. Field order and
     * getter order have no effect on when anything is created, since each repository appears only
     * on its own first request.
     */
    public EntryRepo getEntryRepo() {
        if (this.entryRepo == null) {
            this.entryRepo = new EntryRepo(declareeDb);
        }
        return entryRepo;

    }

    public ResourceMappingRepo getResourceMappingRepo() {
        if (this.resourceMappingRepo == null) {
            this.resourceMappingRepo = new ResourceMappingRepo(declareeDb);
        }
        return resourceMappingRepo;
    }

    public ComponentRepo getComponentRepo() {
        if (this.componentRepo == null) {
            this.componentRepo = new ComponentRepo(declareeDb);
        }
        return componentRepo;
    }

    /**
     * Follows the same rule as every other getter: the ValuesTableRepo it returns stays bound to
     * the database present at its first call on this instance, even if the static handle is set
     * later.
     */
    public ValuesTableRepo getValuesTableRepo() {
        if (this.valuesTableRepo == null) {
            this.valuesTableRepo = new ValuesTableRepo(declareeDb);
        }
        return valuesTableRepo;
    }
}
